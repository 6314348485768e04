/*
 * When playback ends, shows a "播放结束" toast and finishes the player activity; removeCallbacks is
 * called with null on both handlers first.
 */
package com.cyvenia.splitmysides;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.cyvenia.splitmysides.views.ToastHelper;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final PlayerHandler	handler;

	VideoCompletionListener(PlayerHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		handler.activity.handler.removeCallbacks(null);
		ToastHelper.makeText(handler.activity.context, "播放结束", Toast.LENGTH_LONG).show();
		handler.removeCallbacks(null);
		handler.activity.finish();
	}
}
