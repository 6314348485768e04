/*
 * Once the video is prepared, sends message 1 to activity.handler, so message-1 polling starts
 * only after preparation.
 */
package com.cyvenia.splitmysides;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final PlayerHandler	handler;

	VideoPreparedListener(PlayerHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		handler.activity.handler.sendEmptyMessage(1);
	}
}
