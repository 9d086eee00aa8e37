/*
 * Streams one video in a VideoView with play controls, starting as soon as the screen is created.
 */
package com.mimevia.LSGlossary.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.mimevia.LSGlossary.R;
import com.mimevia.LSGlossary.utils.Util;

/**
 * Plays the video at the url extra, a path on the content server.
 */
public class VideoPlayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_play);
		VideoView videoView = (VideoView) findViewById(R.id.videoViewvideos);
		videoView.setMediaController(new MediaController(this));
		// Plain concatenation adds no separator, so the extra must supply the join to
		// Util.baseUrl; a missing extra appends the text null.
		videoView.setVideoURI(Uri.parse(Util.baseUrl + getIntent().getStringExtra("url")));
		videoView.start();
	}
}
