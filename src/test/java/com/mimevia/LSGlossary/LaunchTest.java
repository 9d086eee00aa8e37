/*
 * Checks the first launch against a local content server. The splash screen loads the served feed
 * into the app's database and then opens the home screen. A feed with one incomplete category
 * still stores the other categories. Each test assigns server before anything else, and stop()
 * shuts it down after the test.
 */
package com.mimevia.LSGlossary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.LSGlossary.class_adapter.Category;
import com.mimevia.LSGlossary.class_adapter.Glossary;
import com.mimevia.LSGlossary.utils.DatabaseHelper;
import com.mimevia.LSGlossary.utils.Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	ContentServer server;

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void splashLoadsTheFeedThenOpensHome() throws Exception {
		server = ContentFixture.serve(ContentFixture.FEED);
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

		// The splash starts the home screen only after the feed has loaded, so the test waits for
		// that intent instead of reading it straight after setup.
		Intent next = ContentFixture.awaitNextStarted(splash);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		DatabaseHelper helper = new DatabaseHelper(splash);
		List<Category> categories = helper.getAllcategory();
		assertEquals(5, categories.size());
		// Indexes are zero-based: get(2) is the third category, and cells.get(1) below is the
		// second term of category 1.
		assertEquals("Heredity", categories.get(2).getName());
		assertEquals(12, helper.getAllGlossary().size());
		List<Glossary> cells = helper.getGlossary("1");
		assertEquals("Nucleus", cells.get(1).getName());
		// Term 102 belongs to category 1, and its main video is an HTML page. Term 101 has two
		// further videos, the second of type 2, and term 102 has none.
		assertEquals("1", helper.getGlossaryDetail("102").getCid());
		assertEquals("/videos/nucleus.html", helper.getVideoMainDetail("102").getUrl());
		assertEquals(2, helper.getVideoDetail("101").size());
		assertEquals("2", helper.getVideoDetail("101").get(1).getVideo_type_id());
		assertEquals(0, helper.getVideoDetail("102").size());
		// Each lookup closes its cursor and the cursor's window.
		for (Throwable open : ShadowCloseGuard.getErrors()) {
			// A close-guard error whose message mentions a Cursor fails the test with that
			// message; errors about other resources are let through.
			assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
		}
	}

	@Test
	public void aBrokenCategoryIsSkippedAndTheOthersStored() throws Exception {
		Path folder = Files.createTempDirectory("feed");
		// Category 1's only term has an empty video list and no main_video, while category 2's
		// term has one; the test expects all of category 1 to be dropped.
		Files.writeString(folder.resolve("categories.json"), "["
				+ "{\"id\":\"1\",\"name\":\"Broken\",\"sort_order\":\"1\",\"glossary_terms\":["
				+ "{\"id\":\"11\",\"name\":\"No video\",\"details\":\"\",\"definition\":\"d\",\"videos\":[]}]},"
				+ "{\"id\":\"2\",\"name\":\"Whole\",\"sort_order\":\"2\",\"glossary_terms\":["
				+ "{\"id\":\"21\",\"name\":\"Term\",\"details\":\"\",\"definition\":\"d\",\"videos\":[],"
				+ "\"main_video\":{\"id\":\"1\",\"name\":\"v\",\"featured_preview\":\"/p.png\","
				+ "\"url\":\"/v.mp4\",\"preview\":\"/p.png\",\"video_type_id\":\"1\"}}]}]");
		server = ContentFixture.serve(folder);

		// Calls the loader directly on the application context, with no splash screen involved.
		Util.getJSONData(RuntimeEnvironment.getApplication());

		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		List<Category> categories = helper.getAllcategory();
		assertEquals(1, categories.size());
		assertEquals("Whole", categories.get(0).getName());
		assertEquals("Term", helper.getGlossary("2").get(0).getName());
		assertEquals(0, helper.getGlossary("1").size());
	}
}
