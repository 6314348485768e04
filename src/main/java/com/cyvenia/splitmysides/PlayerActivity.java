/*
 * Opens a video screen from an intent that must carry both a title and a url extra; if either is
 * missing the activity finishes at once. The title is shortened, the screen is kept on, views are
 * looked up, the back button is wired, and the header gets the theme color and title. refreshTip
 * then posts message 0 to a PlayerHandler on the main looper one second later, and onDestroy
 * clears every pending message and callback.
 */
package com.cyvenia.splitmysides;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class PlayerActivity extends ThemedActivity {
	
	Context context = null;
	
    private Button backButton = null;
    private TextView titleText = null;
    private RelativeLayout tipLayout = null;
    
    private String title = null;
    
    /**
     * videoView, bufferLayout, url and lastPosition are package-private, which lets same-package
     * helpers such as PlayerHandler reach them.
     */
    VideoView videoView = null;
    
	RelativeLayout bufferLayout = null;
    private TextView percentText = null;

    String url = null;
    /**
     * Starts at 0; nothing in this class updates it.
     */
    long lastPosition = 0;
    
    Handler handler = new PlayerHandler(this, Looper.getMainLooper());
    
    private void bindViews() {
    	tipLayout = (RelativeLayout)findViewById(R.id.tip);

    	backButton = (Button)findViewById(R.id.back);
        titleText = (TextView)findViewById(R.id.title);
        
        videoView = (VideoView)findViewById(R.id.surface_view);
        
        bufferLayout = (RelativeLayout)findViewById(R.id.buffer);
        percentText = (TextView)findViewById(R.id.percent);
    }
	
	private void bindListeners() {
        backButton.setOnClickListener(new PlayerCloseClickListener(this));
    }
	
	private void refreshTip() {
		// Colors the header with the stored theme, then shows the shortened title.
		tipLayout.setBackgroundColor(currentTheme);
		titleText.setText(title);
		
		handler.removeCallbacks(null);
		// Message what is 0, delivered after 1000 ms on the main looper.
		handler.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void applyTheme(int color) {
		tipLayout.setBackgroundColor(currentTheme);	
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		// context is set before super.onCreate so it is already non-null for anything the base
		// class triggers.
		super.onCreate(savedInstanceState);
		
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		if (title == null || url == null) {
			finish();
			return;
		}
		
		// Example: a 15-character title becomes its first 12 characters plus "...", 15 characters
		// in all; a title of exactly 12 is left as is.
		if (title.length() > 12)
			title = title.substring(0, 12) + "...";
		
		//当前activity一直点亮屏幕
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,   
    			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	
		// Must precede bindViews, since findViewById returns null until the layout is inflated.
		setContentView(R.layout.player);
		
		bindViews();
        bindListeners();
        
    	// Runs last because it uses tipLayout and titleText, which bindViews sets.
    	refreshTip();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending start and the position poll, so neither runs on a closed screen.
		handler.removeCallbacksAndMessages(null);
	}
}
