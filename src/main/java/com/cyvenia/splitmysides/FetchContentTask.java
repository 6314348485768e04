/*
 * Fetches ad content for a URL on a background thread, then hands it to ShowResultRunnable on the
 * UI thread, which loads the layout or reports that there is no result. doInBackground calls
 * fetchContent, and onPostExecute calls showResult.
 */
package com.cyvenia.splitmysides;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.LinearLayout;

class FetchContentTask extends AsyncTask<String, Integer, String> {
	final AdManager	outer;
	String			result	= "";
	Context			context;
	String			url;
	LinearLayout	layout;
	AdCallback		callback;

	FetchContentTask(AdManager adManager, Context context, String url, LinearLayout layout,
			AdCallback callback) {
		outer = adManager;
		this.context = context;
		this.url = url;
		this.layout = layout;
		this.callback = callback;
	}

	protected String fetchContent(String... params) {
		// Parameters come from the shared AdManager.queryParams, not params. The response is
		// also kept in result.
		result = AdManager.client.request(url, AdManager.queryParams);
		return result;
	}

	protected void showResult(String content) {
		((Activity) context).runOnUiThread(new ShowResultRunnable(this, content));
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchContent(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

}
