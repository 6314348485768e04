package com.cyvenia.splitmysides;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PositionPollHandler extends Handler {
	final FullPlayerActivity	activity;

	PositionPollHandler(FullPlayerActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Polls once a second. A position unchanged since the last poll shows the buffering
		// layout.
		if (msg.what == 0) {
			removeMessages(0);
			if ((activity.player != null) && (activity.videoSizeKnown) && (activity.prepared)) {
				long position = activity.player.getCurrentPosition();
				// 0 is View.VISIBLE and 8 is View.GONE.
				if (position == activity.startTime)
					activity.bufferLayout.setVisibility(0);
				else
					activity.bufferLayout.setVisibility(8);
				activity.startTime = position;
			}
			// Rescheduled even when the player is not ready, so polling continues until messages
			// are removed.
			sendEmptyMessageDelayed(0, 1000L);
		}
	}
}
