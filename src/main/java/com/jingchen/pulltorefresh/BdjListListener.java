/*
 * Backs a paged video list in a pull-to-refresh layout. Refresh and load-more each start a
 * BdjLoadThread for the current page. BdjLoadHandler then appends the results to items, advances
 * page and creates or notifies adapter on the main thread, so these fields are shared across the
 * three classes.
 */
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.widget.RecyclerView;

import com.cyvenia.splitmysides.model.VideoEntry;

public class BdjListListener implements PullListener {
	Context context = null;
	Handler handler = null;
	RecyclerView listView = null;
	VideoAdapter adapter = null;
	private PullToRefreshLayout layout;
	List<VideoEntry> items = new ArrayList<VideoEntry>();
	/**
	 * Page sent in the next request; it starts at 1 and is raised only after a page that returned
	 * items.
	 */
	int page = 1;

	public BdjListListener(Context context, Handler handler,
			RecyclerView listView, PullToRefreshLayout pullToRefreshLayout) {
		this.context = context;
		this.handler = handler;
		this.listView = listView;
		this.layout = pullToRefreshLayout;
	}

	/**
	 * Triggers the layout's automatic refresh only while nothing is loaded, so a later call after
	 * data arrives does nothing.
	 */
	public void loadIfEmpty() {
		if (items.size() == 0) {
			layout.autoRefresh();
		}
	}

	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// The count is taken before clear() so the adapter is told exactly how many rows went.
		// A refresh starts again from the first page.
		int origCount = this.items.size();
		this.items.clear();
		this.page = 1;
		if (null != this.adapter && origCount > 0) {
			this.adapter.notifyItemRangeRemoved(0, origCount);
		}
		loadPage(pullToRefreshLayout, true);
	}

	public void loadPage(PullToRefreshLayout pullToRefreshLayout,
			boolean refresh) {
		new BdjLoadThread(this, pullToRefreshLayout, refresh).start();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		loadPage(pullToRefreshLayout, false);
	}
}
