package com.jingchen.pulltorefresh;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.cyvenia.splitmysides.views.ToastHelper;

/**
 * Runs on the given looper after a LoadThread load. It updates the list, reports the count to the
 * loader's handler, then ends the pull gesture.
 */
class FavoriteRefreshHandler extends Handler {
	final LoadThread holder;
	private final boolean refresh;
	private final PullToRefreshLayout layout;

	FavoriteRefreshHandler(LoadThread holder, Looper looper, boolean refresh,
			PullToRefreshLayout layout) {
		super(looper);
		this.holder = holder;
		this.refresh = refresh;
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		if (holder.results.size() > 0) {
			// With refresh the list is always cleared. Without it, the list
			// is cleared only when it has more than 20 items. For example, 15 existing items are
			// kept and the new ones are added after them.
			if (holder.loader.items.size() > 20 && !refresh)
				holder.loader.items.clear();
			else if (refresh)
				holder.loader.items.clear();
			holder.loader.items.addAll(holder.results);
			// When results is only the tail of items, just those rows are announced. For
			// example, 25 items and 5 results insert 5 rows at position 20.
			if (holder.results.size() != holder.loader.items.size()) {
				if (holder.loader.adapter != null) {
					holder.loader.adapter.notifyItemRangeInserted(
							holder.loader.items.size()
									- holder.results.size(),
							holder.results.size());
				}
			} else {
				// When results equals the whole list, a new adapter is built and attached.
				holder.loader.adapter = new AdAdapter(
						holder.loader.context,
						holder.loader.handler,
						holder.loader.items, holder.loader.imageLoader);
				holder.loader.listView.setAdapter(holder.loader.adapter);
			}
		}
		// Message 4 is always sent, with arg2 set to 0 for an empty list and 1 otherwise.
		if (holder.loader.items.size() == 0) {
			Message errMsg = holder.loader.handler
					.obtainMessage(4);
			errMsg.arg1 = 2;
			errMsg.arg2 = 0;
			holder.loader.handler.sendMessage(errMsg);
		}else {
			Message errMsg = holder.loader.handler
					.obtainMessage(4);
			errMsg.arg1 = 2;
			errMsg.arg2 = 1;
			holder.loader.handler.sendMessage(errMsg);
		}
		// refresh picks which gesture to finish. The result is 0 when connected and 1 otherwise.
		if (refresh) {
			if (holder.connected) {
				if (layout != null) {
					layout.finishRefreshing(0);
				}
			}else {
				ToastHelper.makeText(holder.loader.context,
						"网络好像有点问题哦~~",
						Toast.LENGTH_LONG).show();
				if (layout != null) {
					layout.finishRefreshing(1);
				}
			}
		} else {
			if (holder.connected) {
				if (layout != null) {
					layout.finishLoadingMore(0);
				}
			}else {
				ToastHelper.makeText(holder.loader.context,
						"网络好像有点问题哦~~",
						Toast.LENGTH_LONG).show();
				if (layout != null) {
					layout.finishLoadingMore(1);
				}
			}
		}
	}
}
