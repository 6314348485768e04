/*
 * Handles a tap on an image loaded by GifDownloadCallback. If the item has a bitmap it opens the
 * ad for its hashId when ads are enabled; otherwise it shows the item's url in a picture dialog.
 */
package com.jingchen.pulltorefresh;

import android.view.View;

import com.cyvenia.splitmysides.AdManager;
import com.cyvenia.splitmysides.utils.LinkOpener;
import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.settings.AppSettings;

 class GifClickListener implements View.OnClickListener{
	
	final GifDownloadCallback owner;
	private final AdItem message;
	
	GifClickListener(GifDownloadCallback owner, final AdItem message){
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void onClick(View arg0) {
	
		if (message.bmp != null) {
			if (AppSettings.adEnabled) {
				// owner.owner is the ImageLoadHandler2, whose holder's AdAdapter supplies the
				// context; with ads disabled, a tap on an item with a bitmap does nothing.
				AdManager.getInstance(owner.owner.holder.host.context).openAd(
						owner.owner.holder.host.context, message.hashId);
			}
		} else {
				LinkOpener.showPicDialog(owner.owner.holder.host.context, message.url);
		}
	}
}
