/*
 * Checks one category's glossary screen end to end with the served content loaded. open, shownTerm
 * and tap are shared with other test classes. Each ends by idling the main looper, because the
 * term page arrives through a posted fragment transaction. The test steps category 4's terms
 * forward and back and checks that Previous and Next hide at the ends and the checked row follows.
 */
package com.mimevia.LSGlossary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mimevia.LSGlossary.activity.EnergySystemActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnergySystemActivityTest {
	@Rule
	public ContentFixture content = new ContentFixture();

	/**
	 * setup runs create, start and resume, so onCreate has already opened term 0 when this
	 * returns.
	 */
	static EnergySystemActivity open(String categoryId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnergySystemActivity.class)
				.putExtra("CategoryId", categoryId);
		EnergySystemActivity activity = Robolectric.buildActivity(EnergySystemActivity.class, intent)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static String shownTerm(Activity activity) {
		return ((TextView) activity.findViewById(R.id.textViewGlossaryName)).getText().toString();
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsTheCategoryAndStepsThroughItsTerms() {
		EnergySystemActivity activity = open("4");
		ListView list = (ListView) activity.findViewById(R.id.listViewGlossaryEn);
		// Category 4 has three terms, Heart, Lungs and Skeleton in that order, so valid positions
		// are 0 to 2.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Heart", shownTerm(activity));
		assertEquals("The muscle that pumps blood around the body.",
				((TextView) activity.findViewById(R.id.textViewDefination)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutButtonPrevious).getVisibility());

		tap(activity, R.id.linearLayoutButtonNext);
		assertEquals("Lungs", shownTerm(activity));
		assertEquals(1, list.getCheckedItemPosition());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutButtonPrevious).getVisibility());
		tap(activity, R.id.linearLayoutButtonNext);
		assertEquals("Skeleton", shownTerm(activity));
		// Skeleton is position 2, the last of three, so Next is hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutButtonNext).getVisibility());
		tap(activity, R.id.linearLayoutButtonPrevious);
		assertEquals("Lungs", shownTerm(activity));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutButtonNext).getVisibility());

		// A null view is enough, since the listener uses only the position; 0 brings back Heart
		// and hides Previous.
		list.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Heart", shownTerm(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutButtonPrevious).getVisibility());
	}
}
