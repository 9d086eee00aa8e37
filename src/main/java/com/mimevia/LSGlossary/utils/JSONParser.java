package com.mimevia.LSGlossary.utils;

import android.util.Log;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL whose body is a JSON array; blocking, so call it off the main thread.
 */
public class JSONParser {

	/**
	 * Returns the parsed array, or null when the fetch or the parse fails.
	 */
	public JSONArray getJSONFromUrl(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// The whole body is read first, because JSONArray parses complete text only.
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			// Decoded as UTF-8 whatever the server declares. A body whose top level is an object,
			// not an array, also ends in null.
			return new JSONArray(body.toString("UTF-8"));
		} catch (Exception e) {
			Log.e("JSONParser", "Could not load " + url, e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
