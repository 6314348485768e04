/*
 * Click handler that shares a link through ShareHelper, using the app name, the row's content and
 * the APK image and URL from AppSettings. It then sends message 0 to the adapter's handler, and
 * the adapter's context must be an Activity for the cast.
 */
package com.jingchen.pulltorefresh;

import android.app.Activity;
import android.view.View;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.utils.AppUtil;
import com.cyvenia.splitmysides.utils.ShareHelper;

class ShareClickListener implements View.OnClickListener {
	final AdAdapter holder;
	private final AdItem item;

	ShareClickListener(AdAdapter holder, AdItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ShareHelper.getInstance().shareLink((Activity) this.holder.context,
				AppUtil.getAppName(),
				this.item.content, AppSettings.apkImageUrl,
				AppSettings.apkUrl);
		this.holder.handler.sendEmptyMessage(0);
	}
}
