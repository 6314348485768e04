package com.jingchen.pulltorefresh;

import android.view.View;

import com.cyvenia.splitmysides.model.RingItem;
import com.cyvenia.splitmysides.utils.LinkOpener;

/**
 * Opens the row's topic in the music dialog, passing its time and shorturl (which the player
 * fetches the ringtone page with) along with the adapter's context.
 */
class TopicClickListener implements View.OnClickListener {
	final TopicAdapter adapter;
	private final RingItem item;
	
	TopicClickListener(TopicAdapter adapter, RingItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		LinkOpener.showMusicDialog(adapter.context, item.topic, item.time, item.shorturl);
	}
}
