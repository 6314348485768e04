package com.cyvenia.splitmysides;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CountdownHandler extends Handler {
	final FullscreenActivity	activity;

	CountdownHandler(FullscreenActivity paramFullscreenActivity, Looper paramLooper) {
		super(paramLooper);
		activity = paramFullscreenActivity;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		Dialog localDialog;
		// Message 0 enables ads if one is ready and waits 5 seconds, otherwise 1 second, before
		// sending message 1.
		if (paramMessage.what == 0) {
			if (com.cyvenia.splitmysides.utils.AdHelper.getInstance(activity.context).isAdReady()) {
				com.cyvenia.splitmysides.utils.AdHelper.getInstance(activity.context).enableAds();
				sendEmptyMessageDelayed(1, 5000L);
			} else {
				sendEmptyMessageDelayed(1, 1000L);
			}
		} else if (paramMessage.what == 1) {
			localDialog = com.cyvenia.splitmysides.utils.AdHelper.getInstance(activity.context).getAdDialog();
			if ((localDialog != null) && (localDialog.isShowing()))
				localDialog.dismiss();
			// Message 1 closes any showing ad dialog, opens MainActivity and finishes this
			// activity.
			Intent localIntent = new Intent();
			localIntent.setClass(activity.context, MainActivity.class);
			// 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
			localIntent.addFlags(268435456);
			activity.context.startActivity(localIntent);
			((Activity) activity.context).finish();
		}
	}
}
