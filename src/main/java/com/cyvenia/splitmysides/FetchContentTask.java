package com.cyvenia.splitmysides;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.LinearLayout;

/**
 * Requests url in the background. Content is then loaded on the UI thread only if the response was
 * not empty.
 */
class FetchContentTask extends AsyncTask<String, Integer, String> {
	final AdManager	outer;
	String			result	= "";
	Context			context;
	String			url;
	LinearLayout	layout;
	AdCallback		callback;

	FetchContentTask(AdManager adManager, Context paramContext, String url, LinearLayout paramLinearLayout,
			AdCallback paramAdCallback) {
		outer = adManager;
		context = paramContext;
		this.url = url;
		layout = paramLinearLayout;
		callback = paramAdCallback;
	}

	protected String fetchContent(String... paramVarArgs) {
		// Parameters come from the shared AdManager.queryParams, not paramVarArgs. The response is
		// also kept in result.
		result = AdManager.client.request(url, AdManager.queryParams);
		return result;
	}

	protected void showResult(String paramString) {
		((Activity) context).runOnUiThread(new ShowResultRunnable(this, paramString));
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
