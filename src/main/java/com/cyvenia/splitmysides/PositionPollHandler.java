/*
 * Polls FullPlayerActivity's player once a second through message 0 and shows the buffering layout
 * when the position has not moved since the last poll.
 */
package com.cyvenia.splitmysides;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class PositionPollHandler extends Handler {
	final FullPlayerActivity	activity;

	PositionPollHandler(FullPlayerActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			removeMessages(0);
			// Until the player exists, its video size is known and it is prepared, the check is
			// skipped, but the poll still reschedules itself.
			if ((activity.player != null) && (activity.videoSizeKnown) && (activity.prepared)) {
				long position = activity.player.getCurrentPosition();
				if (position == activity.lastPosition)
					activity.bufferLayout.setVisibility(View.VISIBLE);
				else
					activity.bufferLayout.setVisibility(View.GONE);
				activity.lastPosition = position;
			}
			sendEmptyMessageDelayed(0, 1000L);
		}
	}
}
