/*
 * Runs on the FileLoader's handler after a DecodeTask finishes. It hands the bitmap to the
 * callback, if any, then removes the URL from downloadingUrls so later loadBitmap calls for it are
 * no longer dropped.
 */
package com.cyvenia.splitmysides.utils;

import android.graphics.Bitmap;

class DeliverTask implements Runnable {
    final DecodeTask decodeTask;
    private final BitmapCallback callback;
    private final Bitmap bitmap;
    private final String url;

    DeliverTask(DecodeTask decodeTask, BitmapCallback callback, Bitmap bitmap, String url) {
        this.decodeTask = decodeTask;
        this.callback = callback;
        this.bitmap = bitmap;
        this.url = url;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onBitmapLoaded(this.bitmap, url);
        }
        FileLoader.downloadingUrls.remove(url);
    }
}
