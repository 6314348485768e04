/*
 * Avatar callback for an AdAdapter row: a loaded bitmap is drawn cropped by BitmapUtils.toCircle,
 * and a null bitmap falls back to the launcher icon, so each callback sets the avatar.
 */
package com.jingchen.pulltorefresh;

import android.graphics.Bitmap;

import com.cyvenia.splitmysides.R;
import com.cyvenia.splitmysides.utils.BitmapCallback;
import com.cyvenia.splitmysides.utils.BitmapUtils;

class ImageLoadCallback2 implements BitmapCallback {
	final AdAdapter holder;
	private final AvatarViewHolder viewHolder;

	ImageLoadCallback2(AdAdapter holder, AvatarViewHolder viewHolder) {
		this.holder = holder;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, String url) {
		if (null != bitmap) {
			this.viewHolder.avatarView.setImageBitmap(BitmapUtils
					.toCircle(bitmap));
		} else {
			this.viewHolder.avatarView
					.setImageResource(R.drawable.ic_launcher);
		}
	}
}
