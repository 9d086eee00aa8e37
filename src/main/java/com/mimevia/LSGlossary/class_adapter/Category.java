package com.mimevia.LSGlossary.class_adapter;

/**
 * One category of the feed; its id is the cid that the category's glossary terms carry.
 */
public class Category {

	/**
	 * Ids stay strings so they match the CategoryId extras, e.g. "3", with no conversion.
	 */
	String id, name, sort_order;

	public Category() {
	}

	public Category(String id, String name, String sort_order) {
		this.id = id;
		this.name = name;
		this.sort_order = sort_order;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSort_order() {
		return sort_order;
	}
}
