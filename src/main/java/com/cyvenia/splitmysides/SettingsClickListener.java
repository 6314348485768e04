package com.cyvenia.splitmysides;

import android.content.Intent;
import android.view.View;

/**
 * Opens SetActivity with an explicit intent on any click.
 */
class SettingsClickListener implements View.OnClickListener {
	final MainActivity	activity;

	SettingsClickListener(MainActivity paramMainActivity) {
		activity = paramMainActivity;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent();
		localIntent.setClass(activity.context, SetActivity.class);
		activity.startActivity(localIntent);
	}
}
