/*
 * Holds one term's text fields as strings, set through the constructor or the setters.
 */
package com.mimevia.LSGlossary.class_adapter;

/**
 * One glossary term; cid is the id of the category it belongs to.
 */
public class Glossary {

	String id, name, details, defination, cid;

	public Glossary() {
	}

	/**
	 * Arguments come in the order id, name, details, defination, cid. So new Glossary("601",
	 * "Solo", "", "d", "6") is term 601 in category 6, with empty details.
	 */
	public Glossary(String id, String name, String details, String defination, String cid) {
		this.id = id;
		this.name = name;
		this.details = details;
		this.defination = defination;
		this.cid = cid;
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

	public String getDetails() {
		return details;
	}

	public String getDefination() {
		return defination;
	}

	public void setDefination(String defination) {
		this.defination = defination;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}
}
