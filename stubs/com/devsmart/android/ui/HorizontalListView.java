/*
 * Stand-in for the outside HorizontalListView library, which no package registry serves: an
 * AdapterView that lays its adapter's rows side by side, left to right, and hands a tapped row to
 * its OnItemClickListener. It has only the members that the app calls, beside what an AdapterView
 * must have; it does not scroll.
 */
package com.devsmart.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	private boolean filled;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		this.adapter = adapter;
		filled = false;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (!filled && adapter != null) {
			filled = true;
			removeAllViewsInLayout();
			// Builds a row for every adapter item at once, whereas the library builds only the
			// rows that fit the visible width.
			for (int i = 0; i < adapter.getCount(); i++) {
				addRow(i);
			}
		}
		int x = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	private void addRow(final int position) {
		View child = adapter.getView(position, null, this);
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, -1, params, true);
		child.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				performItemClick(view, position, adapter.getItemId(position));
			}
		});
	}
}
