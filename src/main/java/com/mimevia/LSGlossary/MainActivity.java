/*
 * Sends the user from the home layout to the other screens. The five category buttons and the two
 * image views all use this activity as their click listener, and onClick tells them apart by view
 * id. A category button opens EnergySystemActivity with a CategoryId extra made from the button's
 * index in CATEGORY_BUTTONS.
 */
package com.mimevia.LSGlossary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mimevia.LSGlossary.activity.AllCategoryActivity;
import com.mimevia.LSGlossary.activity.AllFlashCardsActivity;
import com.mimevia.LSGlossary.activity.EnergySystemActivity;

/**
 * Home screen: a button for each of the five categories, the master glossary and the flash cards.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Order matters here: index n stands for category n + 1, so reordering the array changes which
	 * category each button opens.
	 */
	static final int[] CATEGORY_BUTTONS = { R.id.category1, R.id.category2, R.id.category3,
			R.id.category4, R.id.category5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		for (int id : CATEGORY_BUTTONS) {
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.imageViewMasterGlosarry).setOnClickListener(this);
		findViewById(R.id.imageViewFlashCard).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imageViewMasterGlosarry) {
			startActivity(new Intent(this, AllCategoryActivity.class));
		} else if (v.getId() == R.id.imageViewFlashCard) {
			startActivity(new Intent(this, AllFlashCardsActivity.class));
		} else {
			for (int n = 0; n < CATEGORY_BUTTONS.length; n++) {
				if (v.getId() == CATEGORY_BUTTONS[n]) {
					Intent intent = new Intent(this, EnergySystemActivity.class);
					// The id is sent as text; category3 sits at n = 2, so it sends "3". The loop
					// has no break, but resource ids differ, so at most one intent starts.
					intent.putExtra("CategoryId", (n + 1) + "");
					startActivity(intent);
				}
			}
		}
	}
}
