/*
 * Drives the splash countdown on the given looper. Message 0 enables ads and schedules message 1
 * after 5 seconds if AdHelper reports an ad ready, and otherwise after 1 second. Message 1 closes
 * any showing ad dialog, starts MainActivity and finishes the splash activity.
 */
package com.cyvenia.splitmysides;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyvenia.splitmysides.utils.AdHelper;

class CountdownHandler extends Handler {
	final FullscreenActivity	activity;

	CountdownHandler(FullscreenActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Dialog dialog;
		if (msg.what == 0) {
			if (AdHelper.getInstance(activity.context).isAdReady()) {
				AdHelper.getInstance(activity.context).enableAds();
				sendEmptyMessageDelayed(1, 5000L);
			} else {
				sendEmptyMessageDelayed(1, 1000L);
			}
		} else if (msg.what == 1) {
			dialog = AdHelper.getInstance(activity.context).getAdDialog();
			if ((dialog != null) && (dialog.isShowing()))
				dialog.dismiss();
			Intent intent = new Intent();
			intent.setClass(activity.context, MainActivity.class);
			// NEW_TASK lets the start succeed even when activity.context is not an Activity
			// context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.context.startActivity(intent);
			activity.finish();
		}
	}
}
