/*
 * On a playback error, shows a toast with the error code appended and finishes the player
 * activity; returning false makes MediaPlayer call the completion listener as well.
 */
package com.cyvenia.splitmysides;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.cyvenia.splitmysides.views.ToastHelper;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final PlayerHandler	handler;

	VideoErrorListener(PlayerHandler handler) {
		this.handler = handler;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		ToastHelper.makeText(handler.activity.context, "播放异常" + what, Toast.LENGTH_LONG).show();
		handler.activity.finish();
		return false;
	}
}
