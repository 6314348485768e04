/*
 * Close button handler that finishes the PlayerActivity it was built with, for any clicked view.
 */
package com.cyvenia.splitmysides;

import android.view.View;

class PlayerCloseClickListener implements View.OnClickListener {
	final PlayerActivity	activity;

	PlayerCloseClickListener(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
