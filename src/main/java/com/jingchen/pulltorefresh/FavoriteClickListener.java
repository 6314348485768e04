/*
 * Click handler that stores a row's AdItem in HistoryManager unless one with the same hashId is
 * already there, and tells the user by toast either way.
 */
package com.jingchen.pulltorefresh;

import android.view.View;
import android.widget.Toast;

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
		if (HistoryManager.getInstance().existsByHashId(this.item.hashId)) {
			ToastHelper.makeText(this.holder.context,
					"您之前已经收藏过，无需再收藏",
					Toast.LENGTH_SHORT).show();
		} else {
			HistoryManager.getInstance().insert(this.item);
			ToastHelper.makeText(this.holder.context, "收藏成功",
					Toast.LENGTH_SHORT).show();
			// Only a new insert sends message 3 to the adapter's handler and plays sound 1; a
			// duplicate changes nothing.
			this.holder.handler.sendEmptyMessage(3);
			SoundPlayer.getInstance().play(1, 0);
		}
	}
}
