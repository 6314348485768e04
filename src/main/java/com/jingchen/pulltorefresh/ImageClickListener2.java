/*
 * Handles a tap on an image that ImageLoadHandler2 loaded from the cache. An item with a bitmap
 * opens its ad by hashId when ads are enabled and does nothing otherwise; an item without one
 * shows its url in a picture dialog.
 */
package com.jingchen.pulltorefresh;

import android.view.View;

import com.cyvenia.splitmysides.AdManager;
import com.cyvenia.splitmysides.utils.LinkOpener;
import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.settings.AppSettings;

class ImageClickListener2 implements View.OnClickListener {
	
	private final AdItem message;
	final ImageLoadHandler2 owner;
	ImageClickListener2(ImageLoadHandler2 owner, final AdItem message){
		this.owner = owner;
		this.message = message;
	}
	@Override
	public void onClick(View v) {
	  if (this.message.bmp != null) {
					if (AppSettings.adEnabled) {
						AdManager.getInstance(this.owner.holder.host.context)
								.openAd(this.owner.holder.host.context,
										this.message.hashId);
					}
		} else {
				LinkOpener.showPicDialog(this.owner.holder.host.context, this.message.url);
		}
	}
}
