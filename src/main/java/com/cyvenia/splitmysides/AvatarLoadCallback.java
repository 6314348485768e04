/*
 * Shows the avatar fetched for the settings screen, cropped to a circle by BitmapUtils.toCircle,
 * in the activity's head image.
 */
package com.cyvenia.splitmysides;

import android.graphics.Bitmap;

import com.cyvenia.splitmysides.utils.BitmapCallback;
import com.cyvenia.splitmysides.utils.BitmapUtils;

class AvatarLoadCallback implements BitmapCallback {
    final SetActivity activity;

    AvatarLoadCallback(SetActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap, String url) {
		// A null bitmap leaves the image view untouched.
		if (bitmap != null) {
			activity.headImage.setImageBitmap(BitmapUtils.toCircle(bitmap));
		}		
	}
}
