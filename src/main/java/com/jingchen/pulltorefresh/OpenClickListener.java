/*
 * Click handler that passes the row's content to AppUtil.sendSms, with the adapter's context cast
 * to Activity. It sends message 0 to the adapter's handler only when that call returns true.
 */
package com.jingchen.pulltorefresh;

import android.app.Activity;
import android.view.View;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.utils.AppUtil;

class OpenClickListener implements View.OnClickListener {
	final AdAdapter holder;
	private final AdItem item;

	OpenClickListener(AdAdapter holder, AdItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (AppUtil.sendSms((Activity) this.holder.context,
				this.item.content)) {
			this.holder.handler.sendEmptyMessage(0);
		}
	}
}
