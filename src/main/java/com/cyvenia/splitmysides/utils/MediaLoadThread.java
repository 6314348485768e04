package com.cyvenia.splitmysides.utils;

import android.content.Context;
import android.os.Looper;

/**
 * Downloads on this thread and delivers through a handler bound to the main looper. Nothing is
 * sent when the download returns null.
 */
class MediaLoadThread extends Thread {
    private final String url;
    private final Context context;

    MediaLoadThread(String murl, Context context) {
        this.url = murl;
        this.context = context;
    }

    @Override
    public void run() {
        byte[] audio = BitmapLoader.downloadBytes(this.url);
        if (audio != null) {
            LoadResultHandler ldhander = new LoadResultHandler(this, Looper.getMainLooper(), context, url, audio);
            ldhander.sendEmptyMessage(0);
        }
    }
}
