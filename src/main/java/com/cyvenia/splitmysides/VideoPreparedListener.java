package com.cyvenia.splitmysides;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final PlayerHandler	handler;

	VideoPreparedListener(PlayerHandler paramPlayerHandler) {
		handler = paramPlayerHandler;
	}

	@Override
	public void onPrepared(MediaPlayer paramMediaPlayer) {
		// Starts the once-a-second position poll once the video is prepared.
		handler.activity.handler.sendEmptyMessage(1);
	}
}
