/*
 * Turns a tap on one of six deck tiles into the matching flash card screen and then closes itself.
 * The five tiles in CATEGORY_DECKS open FlashCardsActivity with a CategoryId of index plus one.
 * relativeLayoutCategory6 keeps the default AllCategoryFlashCardsActivity with no extra.
 */
package com.mimevia.LSGlossary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mimevia.LSGlossary.R;

/**
 * Chooser of the flash card decks: one per category, or every term.
 */
public class AllFlashCardsActivity extends Activity implements View.OnClickListener {

	static final int[] CATEGORY_DECKS = { R.id.relativeLayoutCategory1,
			R.id.relativeLayoutCategory2, R.id.relativeLayoutCategory3,
			R.id.relativeLayoutCategory4, R.id.relativeLayoutCategory5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_flash_cards);
		for (int id : CATEGORY_DECKS) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.relativeLayoutCategory6).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// This is the default target, and only a match in the loop below replaces it;
		// relativeLayoutCategory2 is at n = 1 and sends CategoryId "2".
		Intent intent = new Intent(this, AllCategoryFlashCardsActivity.class);
		for (int n = 0; n < CATEGORY_DECKS.length; n++) {
			if (v.getId() == CATEGORY_DECKS[n]) {
				intent = new Intent(this, FlashCardsActivity.class);
				intent.putExtra("CategoryId", (n + 1) + "");
			}
		}
		startActivity(intent);
		// The decks start this chooser again on Back.
		finish();
	}
}
