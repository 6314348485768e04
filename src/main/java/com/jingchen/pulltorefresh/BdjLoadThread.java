package com.jingchen.pulltorefresh;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.cyvenia.splitmysides.model.HtmlListParser;
import com.cyvenia.splitmysides.model.VideoEntry;
import com.cyvenia.splitmysides.utils.Logger;
import com.cyvenia.splitmysides.utils.NetHelper;
import com.cyvenia.splitmysides.utils.UrlBuilder;

/**
 * Fetches and parses one page on a worker thread. BdjLoadHandler then appends it to the listener's
 * items on the main thread, where the list reads them.
 */
class BdjLoadThread extends Thread {
	final BdjListListener holder;
	private final PullToRefreshLayout layout;
	private final boolean refresh;
	List<VideoEntry> items = new ArrayList<VideoEntry>();

	BdjLoadThread(BdjListListener holder, PullToRefreshLayout pullToRefreshLayout,
			boolean refresh) {
		this.holder = holder;
		this.layout = pullToRefreshLayout;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		String content = NetHelper.httpGet(UrlBuilder
				.getVideoUrl(this.holder.page));
		Logger.log("MyListener4", "content = " + content);
		HtmlListParser parser = new HtmlListParser();
		parser.parse(content);
		Logger.log("MyListener4", "bdj = " + parser.items);
		// Null or empty parser.items adds nothing and leaves page unchanged, so the same page is
		// asked for again next time.
		if (parser.items != null && parser.items.size() > 0) {
			this.items.addAll(parser.items);
		}
		// Message 4 with arg1 0 reports whether any items exist, this page's included: arg2 is 0
		// when empty, 1 otherwise. It is sent before the main-thread handler runs.
		if (this.holder.items.size() + this.items.size() == 0) {
			Message errMsg = this.holder.handler
					.obtainMessage(4);
			errMsg.arg1 = 0;
			errMsg.arg2 = 0;
			this.holder.handler.sendMessage(errMsg);
		} else {
			Message errMsg = this.holder.handler
					.obtainMessage(4);
			errMsg.arg1 = 0;
			errMsg.arg2 = 1;
			this.holder.handler.sendMessage(errMsg);
		}
		// Runs on the main looper. content is passed along so an empty response can raise a toast.
		Handler handler = new BdjLoadHandler(this, Looper.getMainLooper(),
				content, layout, refresh);
		handler.sendEmptyMessage(0);
	}
}
