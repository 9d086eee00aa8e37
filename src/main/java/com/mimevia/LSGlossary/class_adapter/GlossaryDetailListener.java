/*
 * Callback contract through which the detail fragments ask their host activity to show another
 * glossary entry.
 */
package com.mimevia.LSGlossary.class_adapter;

public interface GlossaryDetailListener {
	
	public void onGlossaryDetailSelected(String cid, String gid,int childPosition);
	public void onAllCategoryDetailSelected(String cid,String gid,int groupPosition, int childPosition);

}
