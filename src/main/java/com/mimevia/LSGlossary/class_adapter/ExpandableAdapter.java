/*
 * Feeds an ExpandableListView two levels of text. Groups are strings, and each group's rows are
 * the list stored in children under that group's string. Rows are inflated once and reused through
 * convertView. getChildView paints each row by comparing its position with the pair stored by
 * setSelectedPosition.
 */
package com.mimevia.LSGlossary.class_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.mimevia.LSGlossary.R;

import java.util.HashMap;
import java.util.List;

/**
 * Category names as groups and, under each, the names of its terms, looked up by category name.
 * The child at the selected position is drawn in the selected colour.
 */
public class ExpandableAdapter extends BaseExpandableListAdapter {

	Context context;
	List<String> groups;
	/**
	 * Every group string must be a key here, or getChildrenCount and getChild fail on the null
	 * list; groups with equal names share one list.
	 */
	HashMap<String, List<String>> children;
	LayoutInflater inflater;
	/**
	 * -1 matches no real position, so no row is highlighted until setSelectedPosition is called.
	 */
	int selectedGroup = -1, selectedChild = -1;

	public ExpandableAdapter(Context context, List<String> groups,
			HashMap<String, List<String>> children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Only stores the pair; rows take the new colour when they are next drawn, so the caller must
	 * have the list redraw.
	 */
	public void setSelectedPosition(int groupPosition, int childPosition) {
		selectedGroup = groupPosition;
		selectedChild = childPosition;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children.get(groups.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groups.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Unique only within a group: child 0 of every group has id 0, which is why hasStableIds
		// returns false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.header_view, parent, false);
		}
		((TextView) row.findViewById(R.id.textViewHeader)).setText((String) getGroup(groupPosition));
		return row;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.list_item, parent, false);
		}
		((TextView) row.findViewById(R.id.label)).setText((String) getChild(groupPosition, childPosition));
		// Both positions must match. With (0, 1) selected, row (0, 1) gets the selected colour and
		// rows (0, 0) and (1, 1) do not. The colour is set on every call because a reused row may
		// still carry the previous one.
		boolean selected = groupPosition == selectedGroup && childPosition == selectedChild;
		row.setBackgroundColor(context.getResources().getColor(
				selected ? R.color.selected_item : R.color.unselected_item));
		return row;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
