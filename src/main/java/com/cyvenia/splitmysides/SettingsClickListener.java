/*
 * Opens SetActivity on any click; it starts through MainActivity itself, so no NEW_TASK flag is
 * added.
 */
package com.cyvenia.splitmysides;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
	final MainActivity	activity;

	SettingsClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, SetActivity.class);
		activity.startActivity(intent);
	}
}
