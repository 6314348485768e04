/*
 * Reads every stored favorite from HistoryManager on a worker thread, copies them into the
 * listener's list, then posts to a FavoriteLoadHandler on the main looper.
 */
package com.jingchen.pulltorefresh;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.utils.HistoryManager;

class FavoriteLoadThread extends Thread {
	final FavoriteListener holder;
	List<AdItem> favorites = new ArrayList<AdItem>();

	FavoriteLoadThread(FavoriteListener holder) {
		this.holder = holder;
	}

	public void run() {
		favorites = HistoryManager.getInstance().queryAll();
		// An empty query leaves the listener's earlier favorites in place.
		if (favorites.size() > 0) {
			this.holder.favorites.clear();
			this.holder.favorites.addAll(favorites);
		}
		Handler handler = new FavoriteLoadHandler(this, Looper.getMainLooper());
		handler.sendEmptyMessage(0);
	}
}
