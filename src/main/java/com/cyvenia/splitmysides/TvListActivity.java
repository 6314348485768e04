/*
 * Runs the TV channel screen: header, banner ad, a ChannelAdapter list, a points text and a button
 * that shows a video ad. Each onResume queries the points balance through AdManager with a
 * TvPointsCallback; the callback stores the result in the static points field and posts message 0
 * to pointsHandler, which rewrites the points text and redraws the list. TvItemClickListener
 * compares that same static total with each channel's requirement when a row is tapped.
 */
package com.cyvenia.splitmysides;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvenia.splitmysides.adapter.ChannelAdapter;
import com.cyvenia.splitmysides.utils.AdHelper;

public class TvListActivity extends ThemedActivity {
	
	/**
	 * Static, so the value is shared by every instance of this screen and survives it being
	 * recreated within the process.
	 */
	public static int points = 0;
	
	private String titleString = "我的电视";
	
	Context context = null;
	
	private Button backButton = null;
	private TextView titleText = null;
	private RelativeLayout tipLayout = null;
	private ListView channelList = null;
	TextView currentPointsText = null;
	
	/**
	 * PointsHandler's constructor uses the no-argument Handler constructor, binding it to the
	 * looper of the thread that builds this activity, the main thread, so messages posted from any
	 * thread are handled there.
	 */
	Handler pointsHandler = new PointsHandler(this);
	
	ChannelAdapter channelAdapter = null;
	
	private void bindViews() {
		tipLayout = (RelativeLayout)findViewById(R.id.tip);

		backButton = (Button)findViewById(R.id.back);
        titleText = (TextView)findViewById(R.id.title);
        channelList = (ListView)findViewById(R.id.lvTv);
        currentPointsText = (TextView)findViewById(R.id.current);
        
        Button getPointsButton = (Button)findViewById(R.id.getpoint);
        // Wired here rather than in bindListeners; the button's listener only needs this
        // activity's context.
        getPointsButton.setOnClickListener(new GetPointsClickListener(this));
	}
	
	private void bindListeners() {
        backButton.setOnClickListener(new TvBackClickListener(this));
        channelList.setOnItemClickListener(new TvItemClickListener(this));     
    }
	
	private void setupList() {
	  	tipLayout.setBackgroundColor(currentTheme);
	  	titleText.setText(titleString);
	  	AdHelper.getInstance(context).showBanner((LinearLayout)findViewById(R.id.adtop));
	  	
        channelAdapter = new ChannelAdapter(context);
        channelList.setAdapter(channelAdapter);
    }

	@Override
	public void applyTheme(int color) {
		tipLayout.setBackgroundColor(currentTheme);		
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	context = this;
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvlist);
        
        bindViews();
        bindListeners();
        
        setupList();
    }

	@Override
	protected void onResume() {
		super.onResume();
		
		// Querying on every resume, not just in onCreate, refreshes the total each time the screen
		// returns to the foreground.
		AdManager.getInstance(context).queryPoints(new TvPointsCallback(this));
	}
}
