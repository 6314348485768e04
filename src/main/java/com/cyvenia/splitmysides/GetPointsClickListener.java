/*
 * Click handler for the points screen's earn-points button; each tap asks the shared AdHelper to
 * show a video ad.
 */
package com.cyvenia.splitmysides;

import android.view.View;

import com.cyvenia.splitmysides.utils.AdHelper;

class GetPointsClickListener implements View.OnClickListener {	

	final TvListActivity activity;
	
	GetPointsClickListener(TvListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		AdHelper.getInstance(activity.context).showVideoAd();
	}

}
