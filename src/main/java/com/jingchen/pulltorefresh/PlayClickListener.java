/*
 * Click handler that opens an ad for the row's hashId through AdManager, and does nothing when
 * AppSettings.adEnabled is false.
 */
package com.jingchen.pulltorefresh;

import android.view.View;

import com.cyvenia.splitmysides.AdManager;
import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.settings.AppSettings;

class PlayClickListener implements View.OnClickListener {
	final AdAdapter holder;
	private final AdItem item;

	PlayClickListener(AdAdapter holder, AdItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if(AppSettings.adEnabled){
			AdManager.getInstance(this.holder.context).openAd(this.holder.context, this.item.hashId);
		}
	}
}
