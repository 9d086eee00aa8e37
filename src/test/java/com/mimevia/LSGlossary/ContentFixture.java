package com.mimevia.LSGlossary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mimevia.LSGlossary.utils.Util;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/**
 * Serves a content folder on loopback, points the app at it, and waits for the app's own work. As
 * a rule, it loads the stand-in's feed the way the launch screen does and stops the server after.
 */
public final class ContentFixture extends ExternalResource {

	public static final Path FEED = Paths.get("stubs/content");

	ContentServer server;

	@Override
	protected void before() throws Exception {
		server = serve(FEED);
		// Runs before each test body, so every screen opens with the feed already loaded.
		Util.getJSONData(RuntimeEnvironment.getApplication());
	}

	@Override
	protected void after() {
		server.stop();
	}

	public static ContentServer serve(Path folder) throws Exception {
		ContentServer server = new ContentServer(folder);
		// Both fields are static, so this repoints the whole app. It must happen before any screen
		// starts loading.
		Util.baseUrl = server.baseUrl();
		Util.url = Util.baseUrl + "/categories.json";
		return server;
	}

	/** Runs the main looper until the condition holds; background tasks post their results there. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 20 s. The 10 ms sleeps let background threads progress between looper
		// runs.
		for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean();) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static Intent awaitNextStarted(Activity activity) throws InterruptedException {
		Intent[] started = new Intent[1];
		// The array lets the lambda store the result. getNextStartedActivity removes the intent it
		// returns, so it is kept on the first non-null call.
		await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}
}
