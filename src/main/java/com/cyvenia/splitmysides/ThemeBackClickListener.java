/*
 * Back button handler for the theme settings screen; a tap finishes that activity.
 */
package com.cyvenia.splitmysides;

import android.view.View;

class ThemeBackClickListener implements View.OnClickListener {	

	final ThemeSetActivity activity;
	
	ThemeBackClickListener(ThemeSetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
