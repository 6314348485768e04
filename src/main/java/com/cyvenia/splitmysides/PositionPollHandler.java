package com.cyvenia.splitmysides;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PositionPollHandler extends Handler {
	final FullPlayerActivity	activity;

	PositionPollHandler(FullPlayerActivity paramFullPlayerActivity, Looper paramLooper) {
		super(paramLooper);
		activity = paramFullPlayerActivity;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		// Polls once a second. A position unchanged since the last poll shows the buffering
		// layout.
		if (paramMessage.what == 0) {
			removeMessages(0);
			if ((activity.player != null) && (activity.videoSizeKnown) && (activity.prepared)) {
				long l = activity.player.getCurrentPosition();
				// 0 is View.VISIBLE and 8 is View.GONE.
				if (l == activity.startTime)
					activity.bufferLayout.setVisibility(0);
				else
					activity.bufferLayout.setVisibility(8);
				activity.startTime = l;
			}
			// Rescheduled even when the player is not ready, so polling continues until messages
			// are removed.
			sendEmptyMessageDelayed(0, 1000L);
		}
	}
}
