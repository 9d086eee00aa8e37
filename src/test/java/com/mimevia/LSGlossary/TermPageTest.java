/*
 * Drives the term page with the feed served locally. It checks the preview image, the strip of
 * other videos and where each kind of video URL leads when tapped. It also checks that both player
 * screens prefix the relative URL with Util.baseUrl. Images and strip rows appear asynchronously,
 * so the checks wait for them through ContentFixture.await before asserting.
 */
package com.mimevia.LSGlossary;

import static com.mimevia.LSGlossary.EnergySystemActivityTest.open;
import static com.mimevia.LSGlossary.EnergySystemActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.devsmart.android.ui.HorizontalListView;
import com.mimevia.LSGlossary.activity.EnergySystemActivity;
import com.mimevia.LSGlossary.activity.VideoPlayActivity;
import com.mimevia.LSGlossary.activity.WebViewVideoActivity;
import com.mimevia.LSGlossary.utils.Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TermPageTest {
	/**
	 * As a JUnit rule, the fixture's setup and teardown wrap every test in this class.
	 */
	@Rule
	public ContentFixture content = new ContentFixture();

	/**
	 * Waits until an image has been loaded into the view, then returns the bitmap's width in
	 * pixels. The preview files differ in width, so 64 and 48 below tell which file was shown.
	 */
	static int downloadedWidth(ImageView view) throws InterruptedException {
		ContentFixture.await(() -> view.getDrawable() != null);
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void showsThePreviewAndTheStripOfOtherVideos() throws Exception {
		EnergySystemActivity activity = open("1");
		assertEquals(64, downloadedWidth((ImageView) activity.findViewById(R.id.imageViewVideopreview)));
		HorizontalListView strip = (HorizontalListView) activity.findViewById(R.id.listview);
		// The strip adds its rows only during layout after an adapter is set, so the test waits
		// until both rows exist.
		ContentFixture.await(() -> strip.getChildCount() == 2);
		assertEquals("Inside a cell", text(strip.getChildAt(0), R.id.textViewvideoname));
		assertEquals("Video", text(strip.getChildAt(0), R.id.textViewsimulation));
		assertEquals("Simulation", text(strip.getChildAt(1), R.id.textViewsimulation));
		assertEquals(48, downloadedWidth((ImageView) strip.getChildAt(1).findViewById(R.id.ImageViewvideoimagesmall)));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutMoreVideo).getVisibility());

		tap(activity, R.id.linearLayoutButtonNext);
		// After Next moves to the following term, which has no other videos, the strip's container
		// is hidden but keeps its space.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearLayoutMoreVideo).getVisibility());
	}

	@Test
	public void eachKindOfUrlReachesItsPlayerOrToast() throws Exception {
		EnergySystemActivity cells = open("1");
		HorizontalListView strip = (HorizontalListView) cells.findViewById(R.id.listview);
		ContentFixture.await(() -> strip.getChildCount() == 2);
		strip.getChildAt(1).performClick();
		// A simulation URL shows a toast with the URL instead of starting an activity, while the
		// first row's .mp4 opens the video player.
		assertEquals(" Start Simulation /simulations/build-cell", ShadowToast.getTextOfLatestToast());
		strip.getChildAt(0).performClick();
		assertEquals("/videos/inside-cell.mp4", started(cells, VideoPlayActivity.class).getStringExtra("url"));

		tap(cells, R.id.linearLayoutButtonNext);
		cells.findViewById(R.id.imageViewVideopreview).performClick();
		// One tap on Next reaches a term whose preview is an HTML page, which opens in the web
		// view screen; a second tap reaches a simulation.
		assertEquals("/videos/nucleus.html", started(cells, WebViewVideoActivity.class).getStringExtra("url"));
		tap(cells, R.id.linearLayoutButtonNext);
		cells.findViewById(R.id.imageViewVideopreview).performClick();
		assertEquals(" Start Simulation /simulations/membrane", ShadowToast.getTextOfLatestToast());

		EnergySystemActivity ecosystems = open("2");
		ecosystems.findViewById(R.id.imageViewVideopreview).performClick();
		// A .mov preview only shows a toast, and no activity starts.
		assertEquals(".Mov not Supported!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(ecosystems).getNextStartedActivity());
	}

	/**
	 * Takes the next started intent off the queue and fails unless it targets the expected class.
	 * It returns the intent so the caller can check its extras.
	 */
	static Intent started(Activity from, Class<?> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void playersLoadTheirUrlFromTheContentServer() {
		Intent video = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
				.putExtra("url", "/videos/cell.mp4");
		VideoView videoView = (VideoView) Robolectric.buildActivity(VideoPlayActivity.class, video)
				.setup().get().findViewById(R.id.videoViewvideos);
		assertEquals(Util.baseUrl + "/videos/cell.mp4", shadowOf(videoView).getVideoURIString());

		Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewVideoActivity.class)
				.putExtra("url", "/videos/nucleus.html");
		ViewGroup content = (ViewGroup) Robolectric.buildActivity(WebViewVideoActivity.class, page)
				.setup().get().findViewById(android.R.id.content);
		// The web view screen sets a WebView as its whole content, so it is the first child of the
		// content frame.
		WebView webView = (WebView) content.getChildAt(0);
		assertEquals(Util.baseUrl + "/videos/nucleus.html", shadowOf(webView).getLastLoadedUrl());
	}
}
