/*
 * MediaLoadThread creates this handler with the downloaded bytes and the picture's url. Whatever
 * message arrives, it names the file from the url, writes it under the storage directory on this
 * handler's looper and toasts the full path or a failure.
 */
package com.cyvenia.splitmysides.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.cyvenia.splitmysides.views.ToastHelper;

/**
 * Saves the long-pressed picture under the storage folder on the main looper, then toasts where it
 * went or that saving failed.
 */
class LoadResultHandler extends Handler {
    LoadResultHandler(MediaLoadThread thread, Looper looper, Context context, String url, byte[] bytes) {
        super(looper);
        owner = thread;
        this.context = context;
        this.url = url;
        this.bytes = bytes;
    }

    public void handleMessage(Message msg) {
        String dir = AppUtil.getStorageDir();
        String name = FileLoader.fileNameFor(url);
        // Null bytes skip the write and fall through to the failure toast, as does saveFile
        // returning false.
        if (bytes != null && AppUtil.saveFile(bytes, dir, name, false)) {
            ToastHelper.makeText(context, "图片已保存到" + dir + "/" + name, Toast.LENGTH_LONG).show();
        } else {
            ToastHelper.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        }
    }

    final MediaLoadThread owner;
    private final Context context;
    private final String url;
    private final byte[] bytes;
}
