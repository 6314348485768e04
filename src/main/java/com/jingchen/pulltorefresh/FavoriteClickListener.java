package com.jingchen.pulltorefresh;

import android.view.View;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.utils.HistoryManager;
import com.cyvenia.splitmysides.utils.SoundPlayer;
import com.cyvenia.splitmysides.views.ToastHelper;

class FavoriteClickListener implements View.OnClickListener {
	final AdAdapter holder;
	private final AdItem item;

	FavoriteClickListener(AdAdapter holder, AdItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Duplicates are detected by hashId and only raise a toast. A new item is added, then
		// message 3 is sent and sound 1 plays.
		if (HistoryManager.getInstance().existsByHashId(this.item.hashId)) {
			ToastHelper.makeText(this.holder.context,
					"\u60a8\u4e4b\u524d\u5df2\u7ecf\u6536\u85cf\u8fc7\uff0c\u65e0\u9700\u518d\u6536\u85cf",
					0).show();
		} else {
			HistoryManager.getInstance().insert(this.item);
			ToastHelper.makeText(this.holder.context, "\u6536\u85cf\u6210\u529f",
					0).show();
			this.holder.handler.sendEmptyMessage(3);
			SoundPlayer.getInstance().play(1, 0);
		}
	}
}
