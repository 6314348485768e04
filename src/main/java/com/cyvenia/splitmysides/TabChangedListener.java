package com.cyvenia.splitmysides;

import android.widget.TabHost;

class TabChangedListener implements TabHost.OnTabChangeListener {
	final MainActivity	activity;

	TabChangedListener(MainActivity paramMainActivity) {
		activity = paramMainActivity;
	}

	@Override
	public void onTabChanged(String paramString) {
		// Selects the tab by its tag, then refreshes all tabs.
		activity.tabHost.setCurrentTabByTag(paramString);
		activity.refreshTabs(activity.tabHost);
	}
}
