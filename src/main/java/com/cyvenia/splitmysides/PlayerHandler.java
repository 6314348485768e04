/*
 * Runs PlayerActivity playback on its looper. Message 0 shows the top banner, points the VideoView
 * at activity.url with a screen-on MediaController, starts playback and attaches the prepared,
 * error and completion listeners. The prepared listener sends message 1 to activity.handler.
 * Message 1 is the once-a-second stall check.
 */
package com.cyvenia.splitmysides;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.cyvenia.splitmysides.utils.AdHelper;

class PlayerHandler extends Handler {
	final PlayerActivity	activity;

	PlayerHandler(PlayerActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			AdHelper.getInstance(activity.context).showBanner((LinearLayout) activity.findViewById(R.id.adtop));
			activity.videoView.setVideoPath(activity.url);
			MediaController controller = new MediaController(activity);
			controller.setKeepScreenOn(true);
			activity.videoView.setMediaController(controller);
			activity.videoView.requestFocus();
			activity.videoView.start();
			activity.videoView.setOnPreparedListener(new VideoPreparedListener(this));
			activity.videoView.setOnErrorListener(new VideoErrorListener(this));
			activity.videoView.setOnCompletionListener(new VideoCompletionListener(this));
		} else if (msg.what == 1) {
			// Message 1 polls once a second. An unchanged position shows the buffering layout.
			removeMessages(1);
			if (activity.videoView.getCurrentPosition() == activity.lastPosition) {
				activity.bufferLayout.setVisibility(View.VISIBLE);
			} else {
				activity.bufferLayout.setVisibility(View.GONE);
			}
			// The position is read again so that the next poll compares against this moment; for
			// example, 4000 followed by 4000 a second later shows buffering.
			activity.lastPosition = activity.videoView.getCurrentPosition();
			sendEmptyMessageDelayed(1, 1000L);
		}
	}
}
