/*
 * Receives a bitmap loaded for a URL, together with that URL.
 */
package com.cyvenia.splitmysides.utils;

import android.graphics.Bitmap;

/**
 * 加载图片回调接口
 *
 */
public interface BitmapCallback {

    public void onBitmapLoaded(Bitmap bitmap, String url);

}
