/*
 * Runs the app from its launch screen against a local content server and prints what it got. serve
 * points Util.baseUrl and Util.url at the server before SplashScreen is built. awaitNextStarted
 * then pumps the main looper until the splash has started its next screen, and that intent builds
 * MainActivity. The categories and terms are read back through DatabaseHelper once the splash has
 * moved on.
 */
package com.mimevia.LSGlossary;

import android.content.Intent;

import com.mimevia.LSGlossary.class_adapter.Category;
import com.mimevia.LSGlossary.class_adapter.Glossary;
import com.mimevia.LSGlossary.utils.DatabaseHelper;
import com.mimevia.LSGlossary.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

/**
 * The start (README): serves the content stand-in on loopback, launches SplashScreen under
 * Robolectric as the launcher would, and prints the screen it opens and what it loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		ContentServer server = ContentFixture.serve(ContentFixture.FEED);
		System.out.println("Content server: " + Util.baseUrl);
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// The splash's loading posts its result to the main looper, so this keeps idling it for up
		// to 20 seconds until a started intent is recorded.
		Intent next = ContentFixture.awaitNextStarted(splash);
		System.out.println("Opened: " + next.getComponent().getClassName());
		MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		for (int id : MainActivity.CATEGORY_BUTTONS) {
			System.out.println("  [" + ((android.widget.Button) home.findViewById(id)).getText() + "]");
		}
		DatabaseHelper helper = new DatabaseHelper(home);
		for (Category category : helper.getAllcategory()) {
			System.out.println(category.getId() + ". " + category.getName());
			for (Glossary term : helper.getGlossary(category.getId())) {
				System.out.println("     " + term.getName() + ": " + term.getDefination());
			}
		}
		server.stop();
	}
}
