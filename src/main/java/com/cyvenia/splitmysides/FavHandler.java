package com.cyvenia.splitmysides;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyvenia.splitmysides.utils.AppUtil;

/**
 * Message 0 replaces any showing loading dialog with a new one and schedules message 1 after 5
 * seconds. Message 1 dismisses it.
 */
class FavHandler extends Handler {
	final FavActivity	activity;

	FavHandler(FavActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			// Drops other queued 0 messages so that repeated requests collapse into one dialog, and
			// the earlier dialog's pending dismiss, so the new one gets its full 5 seconds.
			removeMessages(0);
			removeMessages(1);
			if ((activity.dialog != null) && (activity.dialog.isShowing()))
				activity.dialog.dismiss();
			activity.dialog = AppUtil.createLoadingDialog(activity.context);
			activity.dialog.show();
			sendEmptyMessageDelayed(1, 5000L);
		} else if (msg.what == 1) {
			if ((activity.dialog != null) && (activity.dialog.isShowing()))
				activity.dialog.dismiss();
			activity.dialog = null;
		}
	}
}
