package com.cyvenia.splitmysides;

import android.widget.CompoundButton;

import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.utils.AppUtil;

class ShowPicCheckListener implements CompoundButton.OnCheckedChangeListener {
	final NetSwitchSetActivity	activity;

	ShowPicCheckListener(NetSwitchSetActivity paramNetSwitchSetActivity) {
		activity = paramNetSwitchSetActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
		// Sets AppSettings.showPictures and stores the state as 1 or 0 under the "showPic" key.
		AppSettings.showPictures = paramBoolean;
		AppUtil.saveIntPref(MyApplication.getAppContext(), "showPic", paramBoolean ? 1 : 0);
	}
}
