/*
 * Opens WebActivity through AppUtil.launchActivity with MainActivity's context, whatever view was
 * clicked.
 */
package com.cyvenia.splitmysides;

import android.view.View;

import com.cyvenia.splitmysides.utils.AppUtil;

class WebClickListener implements View.OnClickListener {
	final MainActivity	activity;

	WebClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtil.launchActivity(activity.context, WebActivity.class);
	}
}
