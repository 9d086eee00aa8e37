/*
 * Shows each Glossary's name in the label text view of a row layout chosen by the caller. Rows are
 * reused when the list view offers one and inflated otherwise, and the list given to the
 * constructor is the one read by the count, item and view lookups.
 */
package com.mimevia.LSGlossary.class_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimevia.LSGlossary.R;

import java.util.ArrayList;
import java.util.List;

public class listViewFillAdapter extends BaseAdapter
{
	Context context;
	int rowid;
	/**
	 * The constructor replaces this empty list with the caller's own list, so count and rows
	 * follow that list.
	 */
	List<Glossary> glossaryList=  new ArrayList<Glossary>();
	Category category= new Category();
	 /**
	  * Static and replaced by each constructor call, so all instances share the last inflater.
	  */
	 private static LayoutInflater inflater=null;
	
	public listViewFillAdapter(Context context, int listItem,List<Glossary> glossaryList)
	{
		this.context = context;
		this.rowid =listItem;
		this.glossaryList=glossaryList;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() 
	{
		return glossaryList.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return glossaryList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
	    String glossaryName=glossaryList.get(position).getName();
	    if(row==null){
			row= inflater.inflate(rowid, null);
		}
		  TextView textViewGlossaryName=(TextView)row.findViewById(R.id.label);
		  textViewGlossaryName.setText(glossaryName);
	
		return row;
	}

}
