/*
 * Back button handler for the TV channel screen; a tap finishes that activity.
 */
package com.cyvenia.splitmysides;

import android.view.View;

class TvBackClickListener implements View.OnClickListener {	

	final TvListActivity activity;
	
	TvBackClickListener(TvListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
