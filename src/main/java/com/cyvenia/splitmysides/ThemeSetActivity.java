/*
 * Shows the theme settings screen: a themed header with a fixed title, a banner ad, and a list
 * backed by ThemeAdapter. onCreate inflates the layout, then bindViews, bindListeners and
 * setupList must run in that order, since listeners need the found views and setupList needs both
 * the views and context. Taps in the list go to ThemeItemClickListener, which reads and updates
 * themeAdapter.
 */
package com.cyvenia.splitmysides;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvenia.splitmysides.adapter.ThemeAdapter;
import com.cyvenia.splitmysides.utils.AdHelper;

public class ThemeSetActivity extends ThemedActivity {
	
	private String titleString = "主题设置";
	
	private Context context = null;
	
	private Button backButton = null;
	private TextView titleText = null;
	private RelativeLayout tipLayout = null;
	private ListView themeList = null;
	
	/**
	 * Package-private so ThemeItemClickListener can read items and change the selection; null
	 * until setupList runs.
	 */
	ThemeAdapter themeAdapter = null;
	
	private void bindViews() {
		tipLayout = (RelativeLayout)findViewById(R.id.tip);
		
		backButton = (Button)findViewById(R.id.back);
        titleText = (TextView)findViewById(R.id.title);
        themeList = (ListView)findViewById(R.id.lvTheme);
	}
	
	private void bindListeners() {
        backButton.setOnClickListener(new ThemeBackClickListener(this));
        themeList.setOnItemClickListener(new ThemeItemClickListener(this));
    }
	
	private void setupList() {
	  	tipLayout.setBackgroundColor(currentTheme);
	  	titleText.setText(titleString);
	  	AdHelper.getInstance(context).showBanner((LinearLayout)findViewById(R.id.adtop));
	  	
        themeAdapter = new ThemeAdapter(context, currentTheme);
        themeList.setAdapter(themeAdapter);
    }

	@Override
	public void applyTheme(int color) {
		// Ignores the color argument and repaints from the stored currentTheme.
		tipLayout.setBackgroundColor(currentTheme);		
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Set before super.onCreate so context is non-null for anything the base class triggers.
    	context = this;
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themeset);
        
        bindViews();
        bindListeners();
        
        setupList();
    }
}
