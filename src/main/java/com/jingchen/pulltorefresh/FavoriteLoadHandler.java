/*
 * Runs on the main looper after a FavoriteLoadThread query: when favorites were found it builds a
 * MessageListAdapter over the listener's list and attaches it to the RecyclerView; otherwise it
 * shows a no-favorites toast.
 */
package com.jingchen.pulltorefresh;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.cyvenia.splitmysides.views.ToastHelper;

class FavoriteLoadHandler extends Handler {
	final FavoriteLoadThread holder;

	FavoriteLoadHandler(FavoriteLoadThread holder, Looper looper) {
		super(looper);
		this.holder = holder;
	}

	@Override
	public void handleMessage(Message msg) {
		if (holder.favorites.size() > 0) {
			holder.holder.adapter = new MessageListAdapter(
					holder.holder.context, holder.holder.handler,
					holder.holder.favorites, holder.holder.favoriteStore);
			holder.holder.listView.setAdapter(holder.holder.adapter);
		} else {
			ToastHelper.makeText(holder.holder.context,
					"暂无收藏", Toast.LENGTH_LONG).show();
		}
	}
}
