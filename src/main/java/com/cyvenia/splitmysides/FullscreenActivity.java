package com.cyvenia.splitmysides;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

/**
 * The launcher's splash. DelayThread and CountdownHandler open MainActivity and close it.
 */
public class FullscreenActivity extends Activity {

	Context context = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// context is set first because CountdownHandler reads activity.context.
		context = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		new DelayThread(this, new CountdownHandler(this, Looper.getMainLooper())).start();
	}
}
