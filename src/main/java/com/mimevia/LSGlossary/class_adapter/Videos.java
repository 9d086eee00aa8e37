package com.mimevia.LSGlossary.class_adapter;

/**
 * One of a term's extra videos, shown in the strip under its page; same fields as the main video.
 */
public class Videos extends VideoMain {

	public Videos() {
	}

	/**
	 * This adds no fields; the separate type is all that marks a video as an extra one.
	 */
	public Videos(String id, String name, String featured_preview, String url,
			String preview, String video_type_id, String gid) {
		super(id, name, featured_preview, url, preview, video_type_id, gid);
	}
}
