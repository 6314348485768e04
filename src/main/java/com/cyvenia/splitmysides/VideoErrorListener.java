package com.cyvenia.splitmysides;

import android.media.MediaPlayer;

import com.cyvenia.splitmysides.views.ToastHelper;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final PlayerHandler	handler;

	VideoErrorListener(PlayerHandler handler) {
		this.handler = handler;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Shows the error code in a toast and closes the player. Returning false lets MediaPlayer
		// call the completion listener too.
		ToastHelper.makeText(handler.activity.context, (new StringBuilder()).append("播放异常").append(what).toString(), 1).show();
		handler.activity.finish();
		return false;
	}
}
