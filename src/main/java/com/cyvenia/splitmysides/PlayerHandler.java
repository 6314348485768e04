package com.cyvenia.splitmysides;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.MediaController;

class PlayerHandler extends Handler {
	final PlayerActivity	activity;

	PlayerHandler(PlayerActivity paramPlayerActivity, Looper paramLooper) {
		super(paramLooper);
		activity = paramPlayerActivity;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		// Message 0 starts playback and attaches listeners after start. The prepared listener
		// starts the message-1 poll.
		if (paramMessage.what == 0) {
			com.cyvenia.splitmysides.utils.AdHelper.getInstance(activity.context).showBanner((LinearLayout) activity.findViewById(R.id.adtop));
			activity.videoView.setVideoPath(activity.url);
			MediaController localMediaController = new MediaController(activity);
			localMediaController.setKeepScreenOn(true);
			activity.videoView.setMediaController(localMediaController);
			activity.videoView.requestFocus();
			activity.videoView.start();
			activity.videoView.setOnPreparedListener(new VideoPreparedListener(this));
			activity.videoView.setOnErrorListener(new VideoErrorListener(this));
			activity.videoView.setOnCompletionListener(new VideoCompletionListener(this));
		} else if (paramMessage.what == 1) {
			// Message 1 polls once a second. An unchanged position shows the buffering layout (0
			// is visible, 8 is gone).
			removeMessages(1);
			if (activity.videoView.getCurrentPosition() == activity.startTime) {
				activity.bufferLayout.setVisibility(0);
			} else {
				activity.bufferLayout.setVisibility(8);
			}
			activity.startTime = activity.videoView.getCurrentPosition();
			sendEmptyMessageDelayed(1, 1000L);
		}
	}
}
