/*
 * Holds one video record as seven strings, with a getter and setter for each; Videos reuses all of
 * them unchanged.
 */
package com.mimevia.LSGlossary.class_adapter;

/**
 * A term's main video; gid is the id of the glossary term it belongs to. Paths are relative to
 * Util.baseUrl.
 */
public class VideoMain {

	/**
	 * All seven values are strings, ids included. This matches Glossary, whose id is the value a
	 * gid holds.
	 */
	String id, name, featured_preview, url, preview, video_type_id, gid;

	public VideoMain() {
	}

	/**
	 * Arguments follow the field order, and Videos passes its seven arguments straight through in
	 * the same order. Swapping two strings here compiles but mislabels them.
	 */
	public VideoMain(String id, String name, String featured_preview, String url,
			String preview, String video_type_id, String gid) {
		this.id = id;
		this.name = name;
		this.featured_preview = featured_preview;
		this.url = url;
		this.preview = preview;
		this.video_type_id = video_type_id;
		this.gid = gid;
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

	public String getFeatured_preview() {
		return featured_preview;
	}

	public void setFeatured_preview(String featured_preview) {
		this.featured_preview = featured_preview;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPreview() {
		return preview;
	}

	public void setPreview(String preview) {
		this.preview = preview;
	}

	public String getVideo_type_id() {
		return video_type_id;
	}

	public void setVideo_type_id(String video_type_id) {
		this.video_type_id = video_type_id;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}
}
