/*
 * Stores a points query result in TvListActivity's static total, 0 when cleared, then posts
 * message 0 so PointsHandler redraws the screen.
 */
package com.cyvenia.splitmysides;

class TvPointsCallback implements PointsListener {
	
	final TvListActivity activity;
	
	TvPointsCallback(TvListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPointsCleared(String name) {
		TvListActivity.points = 0;
		activity.pointsHandler.sendEmptyMessage(0);
	}

	@Override
	public void onPointsUpdated(String name, int newPoints) {
		TvListActivity.points = newPoints;
		activity.pointsHandler.sendEmptyMessage(0);
	}

}
