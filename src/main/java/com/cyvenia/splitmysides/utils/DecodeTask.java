/*
 * Runs on FileLoader's thread pool. It fetches a bitmap for a URL through the shared BitmapLoader,
 * then posts a DeliverTask to the loader's handler so the callback runs on that handler's thread.
 */
package com.cyvenia.splitmysides.utils;

import android.graphics.Bitmap;

class DecodeTask implements Runnable {
    final FileLoader loader;
    private final String url;
    private final boolean cacheResult;
    private final BitmapCallback callback;

    DecodeTask(FileLoader loader, String url, boolean cacheResult, BitmapCallback callback) {
        this.loader = loader;
        this.url = url;
        this.cacheResult = cacheResult;
        this.callback = callback;
    }

    @Override
    public void run() {
        final Bitmap bitmap = FileLoader.bitmapStore.download(url, cacheResult);
        loader.handler.post(new DeliverTask(this, callback, bitmap, url));
    }
}
