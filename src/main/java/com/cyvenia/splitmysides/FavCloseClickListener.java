package com.cyvenia.splitmysides;

import android.view.View;

/**
 * Close button handler. Finishing the activity is its only effect.
 */
class FavCloseClickListener implements View.OnClickListener {
	final FavActivity	activity;

	FavCloseClickListener(FavActivity paramFavActivity) {
		activity = paramFavActivity;
	}

	@Override
	public void onClick(View paramView) {
		activity.finish();
	}
}
