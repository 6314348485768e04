/*
 * Back button handler for the sound settings screen; a tap finishes that activity.
 */
package com.cyvenia.splitmysides;

import android.view.View;

class SoundBackClickListener implements View.OnClickListener {	

	final SoundSetActivity activity;
	
	SoundBackClickListener(SoundSetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
