/*
 * Shows a splash layout while a background task deletes the local database and calls
 * Util.getJSONData, then opens MainActivity and closes itself; a progress dialog stays up until
 * that work returns.
 */
package com.mimevia.LSGlossary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.mimevia.LSGlossary.utils.DatabaseHelper;
import com.mimevia.LSGlossary.utils.Util;

public class SplashScreen extends Activity {

	private class getJSONDATA extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(SplashScreen.this);
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
		// The database file is removed before the data load, so each launch starts without the
		// previous file.
		deleteDatabase("lifeSciencedatabase.db");			
		Util.getJSONData(context);			
	
			return null;
		}
		protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mProgressDialog.dismiss();
            Intent intent = new Intent(SplashScreen.this, MainActivity.class);
			startActivity(intent);			
			// Finishing removes the splash screen from the back stack, so Back from MainActivity
			// does not return here.
			finish();
        }

	}

	ProgressDialog mProgressDialog;

	Context context;
	DatabaseHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity_main);
		context = this;
		helper = new DatabaseHelper(context);
		new getJSONDATA().execute();

	}
}
