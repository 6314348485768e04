/*
 * Shows the sound settings screen: a themed header with a fixed title, a banner ad, and a list
 * backed by VoiceAdapter. onCreate inflates the layout, then bindViews, bindListeners and
 * setupList must run in that order, since listeners need the found views and setupList needs both
 * the views and context. soundAdapter is package-private so SoundItemClickListener can change its
 * selection.
 */
package com.cyvenia.splitmysides;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvenia.splitmysides.adapter.VoiceAdapter;
import com.cyvenia.splitmysides.utils.AdHelper;

public class SoundSetActivity extends ThemedActivity {
	
	private String titleString = "声音设置";
	
	Context context = null;
	
	private Button backButton = null;
	private TextView titleText = null;
	private RelativeLayout tipLayout = null;
	private ListView soundList = null;
	
	/**
	 * Null until setupList runs, which is why applyTheme checks it.
	 */
	VoiceAdapter soundAdapter = null;
	
	private void bindViews() {
		tipLayout = (RelativeLayout)findViewById(R.id.tip);
		
		backButton = (Button)findViewById(R.id.back);
        titleText = (TextView)findViewById(R.id.title);
        soundList = (ListView)findViewById(R.id.lvSound);
	}
	
	private void bindListeners() {
        backButton.setOnClickListener(new SoundBackClickListener(this));
        soundList.setOnItemClickListener(new SoundItemClickListener(this));    
    }
	
	private void setupList() {
	  	tipLayout.setBackgroundColor(currentTheme);
	  	titleText.setText(titleString);
	  	AdHelper.getInstance(context).showBanner((LinearLayout)findViewById(R.id.adtop));
	  	
        soundAdapter = new VoiceAdapter(context, currentTheme);
        soundList.setAdapter(soundAdapter);
    }

	@Override
	public void applyTheme(int color) {
		// The header takes the stored currentTheme; the color argument goes only to the adapter,
		// and that step is skipped while the adapter is still null.
		tipLayout.setBackgroundColor(currentTheme);	
		
		if (soundAdapter != null)
			soundAdapter.setSelectedPosition(color);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Set before super.onCreate so context is non-null for anything the base class triggers.
    	context = this;
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soundset);
        
        bindViews();
        bindListeners();
        
        setupList();
    }
}
