package com.jingchen.pulltorefresh;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.cyvenia.splitmysides.model.Mp3Response;
import com.cyvenia.splitmysides.model.RingItem;
import com.cyvenia.splitmysides.utils.Logger;
import com.cyvenia.splitmysides.utils.NetHelper;
import com.cyvenia.splitmysides.utils.UrlBuilder;

/**
 * Fetches one page on a worker thread. Mp3LoadHandler then appends it to the listener's items on
 * the main thread, where the list reads them.
 */
class Mp3LoadThread extends Thread {
	final Mp3ListListener holder;
	private final PullToRefreshLayout layout;
	private final boolean refresh;
	List<RingItem> items = new ArrayList<RingItem>();

	Mp3LoadThread(Mp3ListListener holder, PullToRefreshLayout pullToRefreshLayout,
			boolean refresh) {
		this.holder = holder;
		this.layout = pullToRefreshLayout;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		String content = NetHelper.httpGet(UrlBuilder
				.getTagUrl(this.holder.page));
		Logger.log("MyListener3", "content = " + content);
		Mp3Response mp3 = Mp3Response.parseMp3(content);
		Logger.log("MyListener3", "mp3 = " + mp3);
		// A null response, a null result or an empty result adds nothing and leaves page
		// unchanged, so the same page is asked for again next time.
		if (mp3 != null && mp3.result != null && mp3.result.size() > 0) {
			this.items.addAll(mp3.result);
		}
		// Message 4 with arg1 1 reports whether any items exist, this page's included: arg2 is 0
		// when empty, 1 otherwise. It is sent before the main-thread handler runs.
		if (this.holder.items.size() + this.items.size() == 0) {
			Message errMsg = this.holder.handler
					.obtainMessage(4);
			errMsg.arg1 = 1;
			errMsg.arg2 = 0;
			this.holder.handler.sendMessage(errMsg);
		} else {
			Message errMsg = this.holder.handler
					.obtainMessage(4);
			errMsg.arg1 = 1;
			errMsg.arg2 = 1;
			this.holder.handler.sendMessage(errMsg);
		}
		// Runs on the main looper. content is passed along so an empty response can raise a toast.
		Handler handler = new Mp3LoadHandler(this, Looper.getMainLooper(),
				content, layout, refresh);
		handler.sendEmptyMessage(0);
	}
}
