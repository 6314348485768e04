package com.jingchen.pulltorefresh;

import android.graphics.Bitmap;

import com.cyvenia.splitmysides.utils.BitmapCallback;

/**
 * Delivers a loaded poster into the holder captured at bind time, if its poster view is still
 * marked with that url. A null bitmap is dropped.
 */
class PosterCallback implements BitmapCallback {
	final VideoAdapter adapter;
	private final VideoViewHolder holder;
	
	PosterCallback(VideoAdapter adapter, VideoViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onBitmapLoaded(Bitmap b, String url) {
		// Only apply the bitmap if the holder still shows the same poster
		if (b != null && url.equals(holder.posterView.getTag()))
			holder.posterView.setImageBitmap(b);
	}
}
