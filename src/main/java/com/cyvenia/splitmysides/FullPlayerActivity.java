package com.cyvenia.splitmysides;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * Plays the TV stream named by the "url" extra full screen. Playback starts once the player is
 * prepared and the video size is known; PositionPollHandler then shows the buffering layout
 * while the position stands still.
 */
public class FullPlayerActivity extends Activity implements SurfaceHolder.Callback,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

	MediaPlayer player = null;
	boolean videoSizeKnown = false;
	boolean prepared = false;
	long lastPosition = 0;

	RelativeLayout bufferLayout = null;

	Handler handler = new PositionPollHandler(this, Looper.getMainLooper());

	private void startIfReady() {
		if (prepared && videoSizeKnown) {
			player.start();
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		startIfReady();
	}

	/**
	 * A size of 0 means the size is not known yet.
	 */
	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		if (width == 0 || height == 0)
			return;
		videoSizeKnown = true;
		startIfReady();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (player != null)
			player.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.fullplayer);

		bufferLayout = (RelativeLayout)findViewById(R.id.buffer);
		((SurfaceView)findViewById(R.id.surface)).getHolder().addCallback(this);

		// A stream that can't be opened closes the screen.
		player = new MediaPlayer();
		try {
			player.setDataSource(getIntent().getStringExtra("url"));
		} catch (Exception e) {
			finish();
			return;
		}
		player.setOnPreparedListener(this);
		player.setOnVideoSizeChangedListener(this);
		player.prepareAsync();
	}

	/**
	 * Stops the poll and frees the player.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeMessages(0);
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
