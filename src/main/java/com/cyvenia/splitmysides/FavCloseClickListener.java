/*
 * Close button handler that finishes the FavActivity it was built with, whatever view was clicked.
 */
package com.cyvenia.splitmysides;

import android.view.View;

class FavCloseClickListener implements View.OnClickListener {
	final FavActivity	activity;

	FavCloseClickListener(FavActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
