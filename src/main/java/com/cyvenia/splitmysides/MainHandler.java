/*
 * Runs MainActivity UI updates on its looper. Message 0 replaces any loading dialog with a new one
 * and schedules message 1 after 5 seconds, message 1 dismisses that dialog, and message 4 toggles
 * a no-result label.
 */
package com.cyvenia.splitmysides;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.cyvenia.splitmysides.utils.AppUtil;

class MainHandler extends Handler {
	final MainActivity	activity;

	MainHandler(MainActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		TextView tv = null;
		if (msg.what == 0) {
			// Clearing queued 0 and 1 messages keeps repeated requests to one dialog and gives the
			// new dialog its full 5 seconds.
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
		} else if (msg.what == 4) {
			// arg1 values 0, 1 and 2 pick noresult1 to noresult3; arg2 0 shows the label, any
			// other value hides it, and other arg1 values change nothing.
			if (msg.arg1 == 0) {
				tv = (TextView) activity.findViewById(R.id.noresult1);
			} else if (msg.arg1 == 1) {
				tv = (TextView) activity.findViewById(R.id.noresult2);
			} else if (msg.arg1 == 2) {
				tv = (TextView) activity.findViewById(R.id.noresult3);
			}
			if (tv != null) {
				if (msg.arg2 == 0) {
					tv.setVisibility(View.VISIBLE);
				} else {
					tv.setVisibility(View.GONE);
				}
			}
		}
	}
}
