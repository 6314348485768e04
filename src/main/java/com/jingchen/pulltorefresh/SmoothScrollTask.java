/*
 * Moves the header down to the refresh threshold and then starts a refresh. doInBackground raises
 * topOffset by speed each step, onProgressUpdate relayouts on the main thread, and onPostExecute
 * sets state 2, calls onRefresh and resets the layout.
 */
package com.jingchen.pulltorefresh;

import android.os.AsyncTask;

class SmoothScrollTask extends AsyncTask<Integer, Float, String> {
	final PullToRefreshLayout layout;

	SmoothScrollTask(PullToRefreshLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	protected String doInBackground(Integer... params) {
		while (this.layout.topOffset < 1.0f * this.layout.refreshThreshold) {
			this.layout.topOffset += this.layout.speed;
			publishProgress(this.layout.topOffset);
			try {
				// params[0] is the delay between steps in milliseconds, so execute must be given
				// at least one value.
				Thread.sleep(params[0]);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Float... values) {
		if (this.layout.topOffset > this.layout.refreshThreshold) {
			this.layout.setState(1);
		}
		this.layout.requestLayout();
	}

	@Override
	protected void onPostExecute(String result) {
		this.layout.setState(2);
		if (this.layout.listener != null) {
			this.layout.listener.onRefresh(this.layout);
		}
		this.layout.reset();
	}
}
