/*
 * Starts PlayerActivity from the adapter's context with extras url (the entry's mp4Url) and title
 * (its description); if startActivity throws, the exception is caught and ignored, so the click
 * has no effect.
 */
package com.jingchen.pulltorefresh;

import android.content.Intent;
import android.view.View;

import com.cyvenia.splitmysides.PlayerActivity;
import com.cyvenia.splitmysides.model.VideoEntry;

class VideoClickListener implements View.OnClickListener {
	final VideoAdapter adapter;
	private final VideoEntry item;
	
	VideoClickListener(VideoAdapter adapter, VideoEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, PlayerActivity.class);
		intent.putExtra("url", item.mp4Url);
		intent.putExtra("title", item.description);
		try {
			adapter.context.startActivity(intent);
		} catch (Exception e) {
					
		}
	}
}
