/*
 * Main-thread end of one Mp3LoadThread load: it merges the fetched page into the listener's list,
 * updates the RecyclerView and closes the pull gesture. holder is the thread and holder.holder is
 * the Mp3ListListener.
 */
package com.jingchen.pulltorefresh;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.cyvenia.splitmysides.utils.AppUtil;
import com.cyvenia.splitmysides.views.ToastHelper;

class Mp3LoadHandler extends Handler {
	final Mp3LoadThread holder;
	private final String content;
	private final PullToRefreshLayout layout;
	private final boolean refresh;

	Mp3LoadHandler(Mp3LoadThread holder, Looper looper, String content,
			PullToRefreshLayout pullToRefreshLayout, boolean refresh) {
		super(looper);
		this.holder = holder;
		this.content = content;
		this.layout = pullToRefreshLayout;
		this.refresh = refresh;
	}

	@Override
	public void handleMessage(Message msg) {
		// An empty response only adds a toast; the steps below still run.
		if (AppUtil.isEmpty(this.content)) {
			ToastHelper.makeText(this.holder.holder.context,
					"网络好像有点问题哦~~", Toast.LENGTH_LONG).show();
		}
		// The page joins the list and page advances here, on the main thread, before the adapter
		// is told.
		if (this.holder.items.size() > 0) {
			this.holder.holder.items.addAll(this.holder.items);
			this.holder.holder.page++;
		}
		// notify
		if (this.holder.holder.items.size() == this.holder.items.size()
				&& this.holder.items.size() > 0) {
			// The sizes match only when the list was empty before this page, so the first page
			// builds a new TopicAdapter and later ones announce their rows at the end. For
			// example, 20 old and 10 new items insert 10 rows at position 20.
			this.holder.holder.adapter = new TopicAdapter(
					this.holder.holder.context, this.holder.holder.handler,
					this.holder.holder.items);
			this.holder.holder.listView.setAdapter(this.holder.holder.adapter);
		} else {
			if (null != this.holder.holder.adapter) {
				this.holder.holder.adapter.notifyItemRangeInserted(
						this.holder.holder.items.size()
								- this.holder.items.size(),
						this.holder.items.size());
			}
		}
		// Code 0 ends the gesture when this page brought items and 1 when it brought none.
		if (layout != null) {
			if (!refresh) {
				if(holder.items.size() > 0){
					layout.finishLoadingMore(0);
				}else{
					layout.finishLoadingMore(1);
				}
			} else if (refresh) {
				if(holder.items.size() > 0){
					layout.finishRefreshing(0);
				}else{
					layout.finishRefreshing(1);
				}
			}
		}
	}
}
