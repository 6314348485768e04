package com.jingchen.pulltorefresh;

import android.view.View;

/**
 * Click handler that intentionally does nothing.
 */
class NoOpClickListener implements View.OnClickListener {
	final VideoAdapter adapter;
	
	NoOpClickListener(VideoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Clicking the row itself does nothing
	}
}
