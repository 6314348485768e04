/*
 * Routes clicks on the main menu views to screens by view id: mytv, myfav, themset, speekset and
 * netset each launch their own activity through AppUtil.launchActivity.
 */
package com.cyvenia.splitmysides;

import android.view.View;

import com.cyvenia.splitmysides.utils.AppUtil;

class MenuClickListener implements View.OnClickListener {
	final MainActivity	activity;

	MenuClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mytv) {
			AppUtil.launchActivity(activity.context, TvListActivity.class);
		} else if (v.getId() == R.id.myfav) {
			AppUtil.launchActivity(activity.context, FavActivity.class);
		} else if (v.getId() == R.id.themset) {
			AppUtil.launchActivity(activity.context, ThemeSetActivity.class);
		} else if (v.getId() == R.id.speekset) {
			AppUtil.launchActivity(activity.context, SoundSetActivity.class);
		} else if (v.getId() == R.id.netset) {
			// Clicks from any other view id fall through and do nothing.
			AppUtil.launchActivity(activity.context, NetSwitchSetActivity.class);
		}
	}
}
