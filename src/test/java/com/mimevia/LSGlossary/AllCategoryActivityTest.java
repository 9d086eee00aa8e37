/*
 * Drives the master glossary screen under Robolectric, with the served content loaded by
 * ContentFixture. One test walks the five-group list. It checks the first term at start, then a
 * row tap, Next and Previous, crossing from the end of the first category into the second. A
 * direct callback then jumps to the last term of the last category. The other test checks that the
 * term page's video preview starts VideoPlayActivity.
 */
package com.mimevia.LSGlossary;

import static com.mimevia.LSGlossary.EnergySystemActivityTest.shownTerm;
import static com.mimevia.LSGlossary.EnergySystemActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.mimevia.LSGlossary.activity.AllCategoryActivity;
import com.mimevia.LSGlossary.activity.VideoPlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllCategoryActivityTest {
	@Rule
	public ContentFixture content = new ContentFixture();

	/**
	 * Asks the adapter for a fresh row with no view to reuse, so the colour is what the adapter
	 * would paint now. setBackgroundColor leaves a ColorDrawable, which the cast relies on.
	 */
	int rowColour(ExpandableListView list, int group, int child) {
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		View row = adapter.getChildView(group, child, false, null, list);
		return ((ColorDrawable) row.getBackground()).getColor();
	}

	@Test
	public void showsEveryCategoryAndCrossesBetweenThem() {
		AllCategoryActivity activity = Robolectric.buildActivity(AllCategoryActivity.class).setup().get();
		// Runs the posted fragment transaction so the first term's page exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.expandableListViewGlossary);
		assertEquals(5, list.getExpandableListAdapter().getGroupCount());
		assertEquals("Cell", shownTerm(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutButtonPrevious).getVisibility());
		int selected = activity.getResources().getColor(R.color.selected_item);
		assertEquals(selected, rowColour(list, 0, 0));

		// Maps (group 0, child 1) to its flat index. With group 0 expanded, its header is 0 and
		// child 0 is 1, so child 1 is 2. Subtracting the first visible position turns that into an
		// index among on-screen rows.
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
		list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Nucleus", shownTerm(activity));
		assertEquals(selected, rowColour(list, 0, 1));
		assertEquals(activity.getResources().getColor(R.color.unselected_item), rowColour(list, 0, 0));

		// Membrane is the last of three terms in the first category, so the next Next lands on
		// Food chain, child 0 of group 1.
		tap(activity, R.id.linearLayoutButtonNext);
		assertEquals("Membrane", shownTerm(activity));
		tap(activity, R.id.linearLayoutButtonNext);
		assertEquals("Food chain", shownTerm(activity));
		assertEquals(selected, rowColour(list, 1, 0));
		tap(activity, R.id.linearLayoutButtonPrevious);
		assertEquals("Membrane", shownTerm(activity));

		// Calls the callback directly: group 4 is the fifth category and child 1 is its last term,
		// so Next is hidden.
		activity.onAllCategoryDetailSelected("5", "502", 4, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Fossil", shownTerm(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutButtonNext).getVisibility());
	}

	@Test
	public void aTermPagePreviewPlaysItsVideo() {
		AllCategoryActivity activity = Robolectric.buildActivity(AllCategoryActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.imageViewVideopreview).performClick();
		assertEquals(VideoPlayActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
