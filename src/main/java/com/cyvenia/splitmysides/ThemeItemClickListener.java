/*
 * Applies a tapped theme: reads the row's color from the adapter and, only when it differs from
 * the current theme, marks the row selected, redraws and calls changeTheme.
 */
package com.cyvenia.splitmysides;

import android.view.View;
import android.widget.AdapterView;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {
	
	final ThemeSetActivity activity;
	
	ThemeItemClickListener(ThemeSetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The cast unboxes an Integer, so getItem must return a non-null one for every row.
		int theme = (Integer)activity.themeAdapter.getItem(position);
		if (theme != ThemeSetActivity.currentTheme) {
			activity.themeAdapter.selectTheme(position);
			activity.themeAdapter.notifyDataSetChanged();
			
			activity.changeTheme(theme);
		}
	}
}
