package com.cyvenia.splitmysides;

import android.view.View;

/**
 * Close button handler. Finishing the player activity is its only effect.
 */
class PlayerCloseClickListener implements View.OnClickListener {
	final PlayerActivity	activity;

	PlayerCloseClickListener(PlayerActivity paramPlayerActivity) {
		activity = paramPlayerActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.finish();
	}
}
