/*
 * Holds the state of a favorites list: the RecyclerView, the favorites list and a FileLoader
 * pointed at the app cache directory with caching off. The constructor starts a FavoriteLoadThread
 * at once, and FavoriteLoadHandler later builds the MessageListAdapter from these fields on the
 * main thread.
 */
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.widget.RecyclerView;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.utils.FileLoader;

public class FavoriteListener implements PullListener {
	Context context = null;
	Handler handler = null;
	RecyclerView listView = null;
	MessageListAdapter adapter = null;

	List<AdItem> favorites = new ArrayList<AdItem>();
	FileLoader favoriteStore = null;

	public FavoriteListener(Context context, Handler handler,
			RecyclerView listView) {
		this.context = context;
		this.handler = handler;
		this.listView = listView;
		this.favoriteStore = new FileLoader(this.context.getApplicationContext());
		this.favoriteStore.setCacheEnabled(false);
		this.favoriteStore.setCacheDir(this.context.getCacheDir()
				.getAbsolutePath());
		loadFavorites();
	}

	/**
	 * Each call starts a new thread, and the list is replaced only when the query returns rows.
	 */
	public void loadFavorites() {
		new FavoriteLoadThread(this).start();
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
	}
}
