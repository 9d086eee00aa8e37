/*
 * Shows every glossary category as an always-open list of its term names, and shows the details of
 * one chosen term in a fragment beside that list. onCreate reads the categories and their terms
 * from DatabaseHelper into a list of names and a map from name to terms for ExpandableAdapter,
 * then opens the first term of the first category. Child taps, set up in onResume, and the
 * onAllCategoryDetailSelected callback both work the same way: they find the category id by group
 * position, query its terms again, and put a new AllCategoryFragment into the detail container
 * under one back-stack name. categoryList must keep the adapter's group order, because the same
 * positions index both.
 */
package com.mimevia.LSGlossary.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.mimevia.LSGlossary.MainActivity;
import com.mimevia.LSGlossary.R;
import com.mimevia.LSGlossary.class_adapter.Category;
import com.mimevia.LSGlossary.class_adapter.ExpandableAdapter;
import com.mimevia.LSGlossary.class_adapter.Glossary;
import com.mimevia.LSGlossary.class_adapter.GlossaryDetailListener;
import com.mimevia.LSGlossary.fragment.AllCategoryFragment;
import com.mimevia.LSGlossary.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllCategoryActivity extends Activity implements
		GlossaryDetailListener {
	Context context;
	ExpandableListView expListView;
	TextView mytitletext;
	LayoutInflater inflater;
	ListView lv;
	Activity mActivity;
	DatabaseHelper helper;
	/**
	 * Its order is the group order of the list, so group position n is categoryList.get(n).
	 */
	List<Category> categoryList = new ArrayList<Category>();
	List<Glossary> glossaryList = new ArrayList<Glossary>();
	/**
	 * The map is keyed by category name, so when two categories share a name, the later one's
	 * terms replace the earlier's, while clist still holds both entries.
	 */
	HashMap<String, List<String>> glossaryChild;
	List<String> clist = new ArrayList<String>();
	ExpandableAdapter listAdapter;
	/**
	 * glist holds the Glossary rows of the category opened last; onCreate's local glist, a list of
	 * names, hides this field inside its loop.
	 */
	List<Glossary> glist, gcategorylist;
	FragmentManager fragmentManager = getFragmentManager();
	/**
	 * cid and gid are never assigned here, so the first open passes nulls, which openAllGlossary
	 * does not read.
	 */
	String name, cid, gid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_master_glossary);

		getActionBar().setTitle(" All Categories ");
		getActionBar().setDisplayHomeAsUpEnabled(true);

		context = this;
		mActivity = this;
		expListView = (ExpandableListView) findViewById(R.id.expandableListViewGlossary);
		helper = new DatabaseHelper(context);
		categoryList = helper.getAllcategory();
		glossaryChild = new HashMap<String, List<String>>();
		// Runs one getGlossary query per category, collecting term names in database order.
		for (int j = 0; j < categoryList.size(); j++) {
			name = categoryList.get(j).getName();
			glossaryList = helper.getGlossary(categoryList.get(j).getId());
			List<String> glist = new ArrayList<String>();
			for (int k = 0; k < glossaryList.size(); k++) {
				glist.add(glossaryList.get(k).getName());
			}
			clist.add(name);
			glossaryChild.put(name, glist);
		}

		listAdapter = new ExpandableAdapter(this, clist, glossaryChild);
		expListView.setAdapter(listAdapter);
		int count = listAdapter.getGroupCount();
		// Expands groups 0 to count - 1 (n - 1 for n from 1), and the group-click listener from
		// onResume keeps them open.
		for (int n = 1; n <= count; n++) {
			expListView.expandGroup(n - 1);
		}

		// Needs at least one category, and the first category must hold a term, or get(0) throws.
		openAllGlossary(cid, gid, 0, 0);
	}

	/**
	 * Takes the term from positions alone and ignores the cid and gid arguments: the category id
	 * comes from categoryList, and the term id comes from a new query.
	 */
	public void openAllGlossary(String cid, String gid, int groupPosition,
			int childPosition) {

		String categoryId = categoryList.get(groupPosition).getId();
		glist = helper.getGlossary(categoryId);
		// parseInt throws NumberFormatException on an id that is not a number, and turning the id
		// into an int and back means an id "007" reaches the fragment as "7".
		int id = Integer.parseInt(glist.get(childPosition).getId());
		expListView.expandGroup(groupPosition);
		expListView.setSelectedChild(groupPosition, childPosition, true);
		listAdapter.setSelectedPosition(groupPosition, childPosition);
		listAdapter.notifyDataSetChanged();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Removes any earlier detail entry, itself included, before the new one is added under the
		// same name, so the back stack holds at most one detail fragment. The name is the resource
		// id written as text, not the integer resource's value.
		fragmentManager.popBackStack("" + R.integer.act_code_glossary_detail,
				FragmentManager.POP_BACK_STACK_INCLUSIVE);
		Bundle b = new Bundle();
		final AllCategoryFragment glossaryfragment = new AllCategoryFragment();
		b.putString("CategoryId", categoryId);
		b.putInt("childPosition", childPosition);
		b.putInt("groupPosition", groupPosition);
		b.putString("gid", (id + ""));
		glossaryfragment.setArguments(b);
		transaction.replace(R.id.linearLayoutMainvideo, glossaryfragment);
		transaction.addToBackStack("" + R.integer.act_code_glossary_detail);
		transaction.commit();
		ensureVisible(expListView, childPosition, groupPosition);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// group headers do not collapse
		expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView arg0, View arg1,
					int arg2, long arg3) {
				return true;
			}
		});

		expListView.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
		expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView explistview,
					View view, int groupPosition, int childPosition, long id) {
				view.setSelected(true);
				listAdapter.setSelectedPosition(groupPosition, childPosition);
				// Takes the same steps as openAllGlossary, except that the term id goes on as
				// stored, with no round trip through int.
				String cida = categoryList.get(groupPosition).getId();
				glist = helper.getGlossary(cida);
				String gida = glist.get(childPosition).getId();

				FragmentTransaction transaction = fragmentManager
						.beginTransaction();
				Bundle b = new Bundle();
				fragmentManager.popBackStack("" + R.integer.act_code_glossary_detail,
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
				AllCategoryFragment glossaryfragment = new AllCategoryFragment();
				b.putString("gid", gida);
				b.putString("CategoryId", cida);
				b.putInt("childPosition", childPosition);
				b.putInt("groupPosition", groupPosition);
				glossaryfragment.setArguments(b);
				transaction.replace(R.id.linearLayoutMainvideo,
						glossaryfragment);
				transaction.addToBackStack("" + R.integer.act_code_glossary_detail);
				transaction.commit();
				// Returning false leaves the click unhandled, so the list's own child-click
				// handling still runs.
				return false;
			}
		});
	}

	/**
	 * Scrolls only when the child's flat row is at or outside the edges of the visible range; rows
	 * between them are left alone.
	 */
	public static void ensureVisible(ExpandableListView listView, int cpos,
			int gpos) {
		// cpos is checked against the total number of flat rows, not against the number of
		// children in its group.
		if ((listView == null) || (cpos < 0) || (cpos >= listView.getCount())) {
			return;
		}

		int first = listView.getFirstVisiblePosition();

		// Subtracting one treats the bottom visible row, which may be cut off, as out of view.
		int last = listView.getLastVisiblePosition() - 1;
		// The child's flat row counts the group headers and children above it.
		int index = listView
				.getFlatListPosition(ExpandableListView
						.getPackedPositionForChild(gpos, cpos));
		if (index <= first) {
			// A row at or above the first visible row is scrolled to the top.
			listView.setSelection(index);
		} else if (index >= last) {
			// Example: first = 10, last = 15, index = 20 gives selection 21 - 5 = 16.
			listView.setSelection((index + 1) - (last - first));
		}
	}

	@Override
	public void onBackPressed() {
		// super pops the detail fragment if the back stack holds one, or else finishes. Either way
		// the lines after it open MainActivity and close this screen, so a single back press
		// always leaves.
		super.onBackPressed();

		Intent intent = new Intent(this, MainActivity.class);

		startActivity(intent);

		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.all_category, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			Intent intent = new Intent(this, MainActivity.class);
			// CLEAR_TOP returns to a MainActivity already in the task and closes the activities
			// above it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Left empty, because this screen reacts only to the callback that carries a group position.
	 */
	@Override
	public void onGlossaryDetailSelected(String cid, String gid, int childPosition) {
	}

	@Override
	public void onAllCategoryDetailSelected(String cid, String gid,
			int groupPosition, int childPosition) {
		openAllGlossary(cid, gid, groupPosition, childPosition);
	}
}
