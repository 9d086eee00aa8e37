package com.mimevia.LSGlossary.activity;

import android.content.Intent;

import com.mimevia.LSGlossary.class_adapter.Glossary;

import java.util.List;

/**
 * The flash cards of one category (the CategoryId extra). Back returns where AllCategoryId says
 * the user came from: "1" a category glossary, "2" the master glossary, none the chooser.
 */
public class FlashCardsActivity extends AllCategoryFlashCardsActivity {

	@Override
	List<Glossary> loadGlossary() {
		// This is the only change from the parent deck: it holds this category's terms instead of
		// every term.
		return helper.getGlossary(getIntent().getStringExtra("CategoryId"));
	}

	@Override
	public void onBackPressed() {
		String from = getIntent().getStringExtra("AllCategoryId");
		Intent intent = new Intent(this, AllFlashCardsActivity.class);
		// "1".equals also handles a missing extra (null), which falls through to the chooser.
		if ("1".equals(from)) {
			intent = new Intent(this, EnergySystemActivity.class);
			intent.putExtra("CategoryId", getIntent().getStringExtra("CategoryId"));
		} else if ("2".equals(from)) {
			intent = new Intent(this, AllCategoryActivity.class);
		}
		startActivity(intent);
		// Finished after the target starts, so Back never comes back to this deck.
		finish();
	}
}
