package com.cyvenia.splitmysides;

import android.view.View;

/**
 * Check-for-update button on the settings screen; the ad SDK reports what it finds.
 */
class CheckUpdateClickListener implements View.OnClickListener {
	final SetActivity activity;

	CheckUpdateClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AdManager.getInstance(activity.context).checkUpdate(activity.context);
	}
}
