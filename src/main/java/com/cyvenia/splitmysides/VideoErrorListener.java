package com.cyvenia.splitmysides;

import android.media.MediaPlayer;

import com.cyvenia.splitmysides.views.ToastHelper;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final PlayerHandler	handler;

	VideoErrorListener(PlayerHandler paramPlayerHandler) {
		handler = paramPlayerHandler;
	}

	@Override
	public boolean onError(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2) {
		// Shows the error code in a toast and closes the player. Returning false lets MediaPlayer
		// call the completion listener too.
		ToastHelper.makeText(handler.activity.context, (new StringBuilder()).append("播放异常").append(paramInt1).toString(), 1).show();
		handler.activity.finish();
		return false;
	}
}
