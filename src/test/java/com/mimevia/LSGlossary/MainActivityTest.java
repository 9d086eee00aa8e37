/*
 * Taps each button on the home screen and checks which activity it starts and, for the five
 * category buttons, which category id it passes.
 */
package com.mimevia.LSGlossary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mimevia.LSGlossary.activity.AllCategoryActivity;
import com.mimevia.LSGlossary.activity.AllFlashCardsActivity;
import com.mimevia.LSGlossary.activity.EnergySystemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachButtonOpensItsScreen() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Button order matters: the button at index n must send CategoryId n + 1, so category1
		// sends "1" and category5 sends "5".
		int[] categories = { R.id.category1, R.id.category2, R.id.category3, R.id.category4,
				R.id.category5 };
		for (int n = 0; n < categories.length; n++) {
			home.findViewById(categories[n]).performClick();
			// Robolectric removes the intent it returns here, so each check sees only the activity
			// started by the click just before it.
			Intent intent = shadowOf(home).getNextStartedActivity();
			assertEquals(EnergySystemActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals((n + 1) + "", intent.getStringExtra("CategoryId"));
		}
		home.findViewById(R.id.imageViewMasterGlosarry).performClick();
		assertEquals(AllCategoryActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.imageViewFlashCard).performClick();
		assertEquals(AllFlashCardsActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
