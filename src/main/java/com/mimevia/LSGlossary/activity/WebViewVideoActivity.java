package com.mimevia.LSGlossary.activity;

import android.app.Activity;
import android.os.Bundle;

import com.mimevia.LSGlossary.GifWebView;
import com.mimevia.LSGlossary.utils.Util;

/**
 * Shows the page at the url extra, a path on the content server.
 */
public class WebViewVideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// As in VideoPlayActivity, the path is appended to Util.baseUrl with no separator added.
		setContentView(new GifWebView(this, Util.baseUrl + getIntent().getStringExtra("url")));
	}
}
