package com.cyvenia.splitmysides;

import android.os.Handler;

import com.cyvenia.splitmysides.utils.FileLoader;

class DelayThread extends Thread {
	final FullscreenActivity	activity;
	private final Handler		handler;

	DelayThread(FullscreenActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * Runs FileLoader.ensureExecutor off the UI thread, then sends handler message 0 a second later.
	 */
	@Override
	public void run() {
		FileLoader.ensureExecutor();
		handler.sendEmptyMessageDelayed(0, 1000L);
	}
}
