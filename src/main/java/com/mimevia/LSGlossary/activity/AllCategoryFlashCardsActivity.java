/*
 * Runs a flash-card deck of every glossary term. The front of a card shows the term name, a tap
 * flips it to show the name and definition, and next and previous buttons step through the deck.
 * The static index i, which every click listener shares, points at the current card; onCreate and
 * each use of the shuffle/sort toggle reset it to 0. The deck starts sorted by name, and the
 * toggle either shuffles it or sorts it again. The first flip replaces the next/previous listeners
 * with ones that also turn the card face up and fill in the back, so navigation differs before and
 * after any flip.
 */
package com.mimevia.LSGlossary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.mimevia.LSGlossary.MainActivity;
import com.mimevia.LSGlossary.R;
import com.mimevia.LSGlossary.class_adapter.Glossary;
import com.mimevia.LSGlossary.fragment.FlipAnimation;
import com.mimevia.LSGlossary.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AllCategoryFlashCardsActivity extends Activity {
	TextView mytitletext;
	/**
	 * Each onCreate binds these views to its own layout.
	 */
	TextView glossaryName;
	TextView glossaryNameBack;
	TextView Defination;
	DatabaseHelper helper;
	List<Glossary> glossaryList = new ArrayList<Glossary>();
	/**
	 * Being static, i outlives the instance, so onCreate must reset it for a new screen to start
	 * at the first card.
	 */
	static int i = 0;
	String name, defination;
	LinearLayout linearLayoutFlashNext;
	LinearLayout linearLayoutFlashPrevious;

	ToggleButton toggleButtonShuffleAlphabet;
	View cardFace, cardBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_flash_cards);
		helper = new DatabaseHelper(getBaseContext());
		i = 0;

		glossaryList = loadGlossary();
		// String.compareTo compares char codes and is case-sensitive, so "Zeta" sorts before
		// "alpha".
		Collections.sort(glossaryList, new Comparator<Glossary>() {
			public int compare(Glossary a, Glossary b) {
				return a.getName().compareTo(b.getName());
			}
		});
		glossaryName = (TextView) findViewById(R.id.textViewFlashGlossary);
		glossaryNameBack = (TextView) findViewById(R.id.textViewFlashGlossaryBack);
		Defination = (TextView) findViewById(R.id.textViewFlashDefination);
		linearLayoutFlashNext = (LinearLayout) findViewById(R.id.linearLayoutFlashNext);
		linearLayoutFlashPrevious = (LinearLayout) findViewById(R.id.linearLayoutFlashPrevious);
		toggleButtonShuffleAlphabet = (ToggleButton) findViewById(R.id.toggleButtonShuffleAlphabet);

		getActionBar().setTitle(" Flash Cards ");
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// An empty deck throws here, since there is no card 0.
		name = glossaryList.get(i).getName();
		glossaryName.setText(name);
		// The next and previous buttons are hidden at the list ends, which keeps i inside 0 to
		// size - 1; a single card is both ends.
		linearLayoutFlashPrevious.setVisibility(View.GONE);
		if (glossaryList.size() == 1) {
			linearLayoutFlashNext.setVisibility(View.GONE);
		}
		linearLayoutFlashNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				linearLayoutFlashPrevious.setVisibility(View.VISIBLE);
				i++;
				// With 3 cards, the first tap moves i to 1 and the second moves it to 2, which
				// equals size - 1 and hides next.
				if (i == glossaryList.size() - 1) {
					linearLayoutFlashNext.setVisibility(View.GONE);
				}
				name = glossaryList.get(i).getName();
				glossaryName.setText(name);
			}
		});
		linearLayoutFlashPrevious.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				linearLayoutFlashNext.setVisibility(View.VISIBLE);
				i--;
				name = glossaryList.get(i).getName();
				glossaryName.setText(name);
				// Hiding previous at card 0 keeps i from going below 0.
				if (i == 0) {
					linearLayoutFlashPrevious.setVisibility(View.GONE);
				}
			}
		});
		toggleButtonShuffleAlphabet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Checked shuffles the deck; unchecked restores the name order. Either way the
				// deck restarts at card 0.
				if (toggleButtonShuffleAlphabet.isChecked()) {
					Collections.shuffle(glossaryList);
					i = 0;
					linearLayoutFlashPrevious.setVisibility(View.GONE);
					linearLayoutFlashNext.setVisibility(View.VISIBLE);
					Log.d("Shuffle 0 position name >>",
							glossaryList.get(i).getName());
				} else {
					Collections.sort(glossaryList, new Comparator<Glossary>() {
						public int compare(Glossary a, Glossary b) {
							return a.getName().compareTo(b.getName());
						}
					});

					i = 0;
					linearLayoutFlashPrevious.setVisibility(View.GONE);
					linearLayoutFlashNext.setVisibility(View.VISIBLE);
					Log.d("Alphabet 0 position name >>",
							glossaryList.get(i).getName());
				}
				// A one-card deck has nowhere to go, so next stays hidden.
				if (glossaryList.size() == 1) {
					linearLayoutFlashNext.setVisibility(View.GONE);
				}
				// Sets all three texts to card 0 even while the back face is showing, and does not
				// turn the card over.
				glossaryName.setText(glossaryList.get(0).getName());
				glossaryNameBack
						.setText(glossaryList.get(0).getName());
				Defination.setText(glossaryList.get(0)
						.getDefination());
			}
		});
	}

	/**
	 * The deck: every term here; FlashCardsActivity narrows it to one category.
	 */
	List<Glossary> loadGlossary() {
		return helper.getAllGlossary();
	}

	/**
	 * Takes a View so its signature matches a click handler.
	 */
	public void onCardClick(View view) {
		flipCard();

	}

	private void flipCard() {

		// Looks up the faces on each flip and stores them in the fields that the replacement
		// listeners read.
		final View rootLayout = findViewById(R.id.relativeLayoutFlipCard);
		cardFace = findViewById(R.id.frameLayoutFlashCardFront);
		cardBack = findViewById(R.id.frameLayoutFlashCardBack);

		FlipAnimation flipAnimation = new FlipAnimation(cardFace, cardBack);
		glossaryName.setText(glossaryList.get(i).getName());
		glossaryNameBack.setText(glossaryList.get(i).getName());
		Defination.setText(glossaryList.get(i).getDefination());
		// A GONE front means the back is showing, so reverse makes the animation turn the card
		// back to its front.
		if (cardFace.getVisibility() == View.GONE) {
			flipAnimation.reverse();
		}
		// Replaces the listener set in onCreate; from here on, stepping also fills in the back
		// face.
		linearLayoutFlashNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				linearLayoutFlashPrevious.setVisibility(View.VISIBLE);
				i++;
				if (i == glossaryList.size() - 1) {
					linearLayoutFlashNext.setVisibility(View.GONE);
				}
				name = glossaryList.get(i).getName();
				// Moves to the front face at once, with no animation, so a new card never opens on
				// its definition.
				if (cardFace.getVisibility() == View.GONE) {
					cardFace.setVisibility(View.VISIBLE);
					cardBack.setVisibility(View.GONE);
				}
				glossaryName.setText(glossaryList.get(i).getName());
				glossaryNameBack.setText(glossaryList.get(i).getName());
				Defination.setText(glossaryList.get(i).getDefination());

			}
		});
		linearLayoutFlashPrevious.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				linearLayoutFlashNext.setVisibility(View.VISIBLE);
				i--;
				name = glossaryList.get(i).getName();
				if (i == 0) {
					linearLayoutFlashPrevious.setVisibility(View.GONE);
				}
				if (cardFace.getVisibility() == View.GONE) {
					cardFace.setVisibility(View.VISIBLE);
					cardBack.setVisibility(View.GONE);
				}

				glossaryName.setText(glossaryList.get(i).getName());
				glossaryNameBack.setText(glossaryList.get(i).getName());
				Defination.setText(glossaryList.get(i).getDefination());
			}
		});

		// Animates the container that holds both faces.
		rootLayout.startAnimation(flipAnimation);

	}

	@Override
	public void onBackPressed() {
		// After super finishes this screen, AllFlashCardsActivity is opened in its place.
		super.onBackPressed();

		Intent intent = new Intent(this, AllFlashCardsActivity.class);

		startActivity(intent);

		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.all_category_flash_cards, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
