/*
 * Close button handler that finishes the NetSwitchSetActivity it was built with on any click.
 */
package com.cyvenia.splitmysides;

import android.view.View;

class NetSwitchCloseClickListener implements View.OnClickListener {
	final NetSwitchSetActivity	activity;

	NetSwitchCloseClickListener(NetSwitchSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
