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
		// Sets AppSettings.soundEnabled and stores the state as 1 or 0 under the "showPic" key.
		AppSettings.soundEnabled = paramBoolean;
		AppUtil.saveIntPref(MyApplication.getAppContext(), "showPic", paramBoolean ? 1 : 0);
	}
}
