/*
 * On a tab change, selects that tab by its tag and then has MainActivity run refreshTabs on its
 * tab host.
 */
package com.cyvenia.splitmysides;

import android.widget.TabHost;

class TabChangedListener implements TabHost.OnTabChangeListener {
	final MainActivity	activity;

	TabChangedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.tabHost.setCurrentTabByTag(tabId);
		activity.refreshTabs(activity.tabHost);
	}
}
