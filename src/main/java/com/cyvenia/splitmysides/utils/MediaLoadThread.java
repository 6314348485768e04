/*
 * Thread that downloads a URL's bytes and, on success, sends a message to a LoadResultHandler on
 * the main looper carrying the context, URL and bytes. A failed download does nothing.
 */
package com.cyvenia.splitmysides.utils;

import android.content.Context;
import android.os.Looper;

class MediaLoadThread extends Thread {
    private final String url;
    private final Context context;

    MediaLoadThread(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void run() {
        byte[] bytes = BitmapLoader.downloadBytes(this.url);
        if (bytes != null) {
            LoadResultHandler handler = new LoadResultHandler(this, Looper.getMainLooper(), context, url, bytes);
            handler.sendEmptyMessage(0);
        }
    }
}
