/*
 * Keeps the show-pictures switch on NetSwitchSetActivity in step with the in-memory flag and the
 * saved preference, so the choice applies at once and is stored.
 */
package com.cyvenia.splitmysides;

import android.widget.CompoundButton;

import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.utils.AppUtil;

class ShowPicCheckListener implements CompoundButton.OnCheckedChangeListener {
	final NetSwitchSetActivity	activity;

	ShowPicCheckListener(NetSwitchSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Sets AppSettings.showPictures and stores the state as 1 or 0 under the "showPic" key.
		AppSettings.showPictures = isChecked;
		AppUtil.saveIntPref(MyApplication.getAppContext(), "showPic", isChecked ? 1 : 0);
	}
}
