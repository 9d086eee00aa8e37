/*
 * Tests the flash card screens: the chooser's decks, turning a card, stepping, reordering and
 * where Back goes. choose drives the real chooser, reads the intent it recorded and builds
 * whichever deck class that intent names, so the tests get the same extras the app sends. backFrom
 * builds a category 3 deck with a given AllCategoryId and returns the intent its Back starts. The
 * last test checks that a term page sends AllCategoryId "1", the value backFrom("1") covers.
 */
package com.mimevia.LSGlossary;

import static com.mimevia.LSGlossary.EnergySystemActivityTest.open;
import static com.mimevia.LSGlossary.EnergySystemActivityTest.tap;
import static com.mimevia.LSGlossary.TermPageTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mimevia.LSGlossary.activity.AllCategoryActivity;
import com.mimevia.LSGlossary.activity.AllCategoryFlashCardsActivity;
import com.mimevia.LSGlossary.activity.AllFlashCardsActivity;
import com.mimevia.LSGlossary.activity.EnergySystemActivity;
import com.mimevia.LSGlossary.activity.FlashCardsActivity;
import com.mimevia.LSGlossary.class_adapter.Glossary;
import com.mimevia.LSGlossary.utils.DatabaseHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FlashCardsTest {
	@Rule
	public ContentFixture content = new ContentFixture();

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	/** Opens the deck that the chooser's control opens. */
	static Activity choose(int control) {
		AllFlashCardsActivity chooser = Robolectric.buildActivity(AllFlashCardsActivity.class).setup().get();
		chooser.findViewById(control).performClick();
		// The chooser's onClick ends every tap by closing itself, so finishing is asserted before
		// the deck is built.
		assertTrue(chooser.isFinishing());
		Intent deck = shadowOf(chooser).getNextStartedActivity();
		// Robolectric needs the concrete class to build. A category tile names FlashCardsActivity,
		// and anything else is the all-terms deck.
		Class<? extends AllCategoryFlashCardsActivity> type = deck.getComponent().getClassName()
				.equals(FlashCardsActivity.class.getName()) ? FlashCardsActivity.class
						: AllCategoryFlashCardsActivity.class;
		return Robolectric.buildActivity(type, deck).setup().get();
	}

	void flip(Activity cards) {
		cards.findViewById(R.id.relativeLayoutFlipCard).performClick();
		// Lets a second of looper time pass after the tap, so any timed work the tap started, such
		// as a card turn, has run before the faces are checked.
		shadowOf(cards.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void aCategoryDeckFlipsAndSteps() {
		Activity cards = choose(R.id.relativeLayoutCategory2);
		assertTrue(cards instanceof FlashCardsActivity);
		// Category 2 holds two terms, Food chain then Habitat, so the first card has no Previous.
		assertEquals("Food chain", text(cards, R.id.textViewFlashGlossary));
		assertEquals(View.GONE, visibility(cards, R.id.linearLayoutFlashPrevious));

		flip(cards);
		assertEquals(View.GONE, visibility(cards, R.id.frameLayoutFlashCardFront));
		assertEquals(View.VISIBLE, visibility(cards, R.id.frameLayoutFlashCardBack));
		// The back face repeats the term's name and adds its definition.
		assertEquals("Food chain", text(cards, R.id.textViewFlashGlossaryBack));
		assertTrue(text(cards, R.id.textViewFlashDefination).startsWith("The path by which energy"));
		flip(cards);
		assertEquals(View.VISIBLE, visibility(cards, R.id.frameLayoutFlashCardFront));
		assertEquals(View.GONE, visibility(cards, R.id.frameLayoutFlashCardBack));

		cards.findViewById(R.id.linearLayoutFlashNext).performClick();
		assertEquals("Habitat", text(cards, R.id.textViewFlashGlossary));
		// Habitat is the last of two cards, so Next hides.
		assertEquals(View.GONE, visibility(cards, R.id.linearLayoutFlashNext));

		// After two presses the deck is back on its first card, Food chain, with Previous hidden
		// and Next shown.
		cards.findViewById(R.id.toggleButtonShuffleAlphabet).performClick();
		cards.findViewById(R.id.toggleButtonShuffleAlphabet).performClick();
		assertEquals("Food chain", text(cards, R.id.textViewFlashGlossary));
		assertEquals(View.GONE, visibility(cards, R.id.linearLayoutFlashPrevious));
		assertEquals(View.VISIBLE, visibility(cards, R.id.linearLayoutFlashNext));
	}

	@Test
	public void allShowsEveryTermAndBackReturnsToTheChooser() {
		Activity cards = choose(R.id.relativeLayoutCategory6);
		assertEquals(AllCategoryFlashCardsActivity.class, cards.getClass());
		assertEquals("Adaptation", text(cards, R.id.textViewFlashGlossary));
		// The all-terms deck has twelve cards from Adaptation to Trait; eleven Next presses, n = 1
		// to 11, reach the twelfth, where Next hides.
		for (int n = 1; n < 12; n++) {
			cards.findViewById(R.id.linearLayoutFlashNext).performClick();
		}
		assertEquals("Trait", text(cards, R.id.textViewFlashGlossary));
		assertEquals(View.GONE, visibility(cards, R.id.linearLayoutFlashNext));
		cards.onBackPressed();
		started(cards, AllFlashCardsActivity.class);
	}

	@Test
	public void aOneCardDeckHasNoNextCard() {
		// Writes one term straight into the database under category "6", so this deck holds
		// exactly one card. Next must stay hidden both at start and after the order toggle.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).createGlossary(new Glossary("601", "Solo", "", "d", "6"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlashCardsActivity.class).putExtra("CategoryId", "6");
		Activity cards = Robolectric.buildActivity(FlashCardsActivity.class, intent).setup().get();
		assertEquals(View.GONE, visibility(cards, R.id.linearLayoutFlashNext));
		cards.findViewById(R.id.toggleButtonShuffleAlphabet).performClick();
		assertEquals(View.GONE, visibility(cards, R.id.linearLayoutFlashNext));
	}

	/**
	 * Category "3" is fixed and only AllCategoryId varies. A null passed to putExtra makes
	 * getStringExtra return null, which is the chooser case.
	 */
	Intent backFrom(String allCategoryId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlashCardsActivity.class)
				.putExtra("CategoryId", "3").putExtra("AllCategoryId", allCategoryId);
		FlashCardsActivity cards = Robolectric.buildActivity(FlashCardsActivity.class, intent).setup().get();
		cards.onBackPressed();
		assertTrue(cards.isFinishing());
		return shadowOf(cards).getNextStartedActivity();
	}

	@Test
	public void backGoesWhereTheUserCameFrom() {
		// Covers the three cases of FlashCardsActivity.onBackPressed. "1" goes to the category
		// glossary with the same CategoryId, "2" goes to the master glossary and null goes to the
		// chooser.
		Intent glossary = backFrom("1");
		assertEquals(EnergySystemActivity.class.getName(), glossary.getComponent().getClassName());
		assertEquals("3", glossary.getStringExtra("CategoryId"));
		assertEquals(AllCategoryActivity.class.getName(), backFrom("2").getComponent().getClassName());
		assertEquals(AllFlashCardsActivity.class.getName(), backFrom(null).getComponent().getClassName());
	}

	@Test
	public void aTermPageOpensItsCategoryCards() {
		// Starts from category 3's glossary. Its flash card button should pass CategoryId "3" and
		// AllCategoryId "1" and close the page, so Back from those cards matches backFrom("1").
		EnergySystemActivity page = open("3");
		tap(page, R.id.buttonFlashCards);
		Intent intent = started(page, FlashCardsActivity.class);
		assertEquals("3", intent.getStringExtra("CategoryId"));
		assertEquals("1", intent.getStringExtra("AllCategoryId"));
		assertTrue(page.isFinishing());
	}
}
