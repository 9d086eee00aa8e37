/*
 * Shows one category's terms in a list and the chosen term's page in a fragment beside it.
 * onCreate reads the CategoryId extra, loads the terms through DatabaseHelper, fills the list and
 * opens the first term. List taps and the onGlossaryDetailSelected callback both go through
 * openGlossary. That method swaps in a new GlossaryDetailFragment and checks the matching list
 * row.
 */
package com.mimevia.LSGlossary.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mimevia.LSGlossary.R;
import com.mimevia.LSGlossary.class_adapter.Glossary;
import com.mimevia.LSGlossary.class_adapter.GlossaryDetailListener;
import com.mimevia.LSGlossary.class_adapter.listViewFillAdapter;
import com.mimevia.LSGlossary.fragment.GlossaryDetailFragment;
import com.mimevia.LSGlossary.utils.DatabaseHelper;

import java.util.List;

/**
 * One category's glossary: the list of its terms beside the page of the chosen term.
 */
public class EnergySystemActivity extends Activity implements GlossaryDetailListener {
	DatabaseHelper helper;
	List<Glossary> glossaryList;
	ListView listView;
	/**
	 * The category id is kept as the text received in the extra, and openGlossary passes it on to
	 * each page it creates.
	 */
	String cid;
	FragmentManager fragmentManager = getFragmentManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_energy_system);
		cid = getIntent().getStringExtra("CategoryId");
		helper = new DatabaseHelper(this);
		glossaryList = helper.getGlossary(cid);

		listView = (ListView) findViewById(R.id.listViewGlossaryEn);
		listView.setAdapter(new listViewFillAdapter(this, R.layout.list_item, glossaryList));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openGlossary(position);
			}
		});
		// The category must hold at least one term, since this reads position 0 of the list.
		openGlossary(0);
	}

	/**
	 * Shows the term at this position of the category. getGlossary also sets GLOSSARY_SIZE, by
	 * which the page hides Next on the last term.
	 */
	public void openGlossary(int childPosition) {
		glossaryList = helper.getGlossary(cid);
		Bundle b = new Bundle();
		// The position must lie within the list; for category "4", with three terms, 0 to 2 are
		// valid.
		b.putString("gid", glossaryList.get(childPosition).getId());
		b.putString("CategoryId", cid);
		b.putInt("childPosition", childPosition);
		// Always 0 here, because this screen has one flat list rather than groups.
		b.putInt("groupPosition", 0);
		GlossaryDetailFragment glossaryfragment = new GlossaryDetailFragment();
		glossaryfragment.setArguments(b);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// replace drops the previous page, so the container holds only one term page at a time.
		transaction.replace(R.id.landscape_fragment, glossaryfragment);
		transaction.commit();
		// Keeps the list highlight in step with the page, also when the callback rather than a
		// list tap moved it.
		listView.setItemChecked(childPosition, true);
	}

	@Override
	public void onGlossaryDetailSelected(String cid, String gid, int childPosition) {
		// cid and gid are ignored, and the position is read against this activity's own category.
		openGlossary(childPosition);
	}

	/**
	 * Has an empty body because this screen only reacts to onGlossaryDetailSelected.
	 */
	@Override
	public void onAllCategoryDetailSelected(String cid, String gid, int groupPosition,
			int childPosition) {
	}
}
