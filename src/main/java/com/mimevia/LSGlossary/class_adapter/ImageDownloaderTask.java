package com.mimevia.LSGlossary.class_adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the image at the URL given to execute off the main thread and shows it in the view
 * given to the constructor, unless the task was cancelled or the view is gone.
 */
public class ImageDownloaderTask extends AsyncTask<String, Void, Bitmap> {

	/**
	 * Held weakly so a download still running does not keep a closed screen's view alive. The view
	 * may be gone by onPostExecute.
	 */
	private final WeakReference<ImageView> imageViewReference;

	public ImageDownloaderTask(ImageView imageView) {
		imageViewReference = new WeakReference<ImageView>(imageView);
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(params[0]).openConnection();
			InputStream in = connection.getInputStream();
			// decodeStream yields null for data it cannot decode, and onPostExecute then leaves
			// the view unchanged.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			Log.e("ImageDownloaderTask", "Could not load " + params[0], e);
			return null;
		} finally {
			// Released in finally, so the connection is also closed when opening or reading fails.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		ImageView imageView = imageViewReference.get();
		if (!isCancelled() && bitmap != null && imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
