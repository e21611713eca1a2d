/*
 * Fetches the first URL it is given on a background thread and returns the HTTP status code, or
 * null on any exception.
 */
package net.daltatia.push;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

public class URLRequest extends AsyncTask<String, Void, Integer> {
	@Override
	protected Integer doInBackground(String... urls) {
		try {
			return ((HttpURLConnection) new URL(urls[0]).openConnection()).getResponseCode();
		} catch (Exception e) {
			return null;
		}
	}
}
