/*
 * Handler bound to the given looper whose handleMessage ignores every message.
 */
package com.cyvenia.splitmysides.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainHandler extends Handler {
    MainHandler(Looper looper) {
        super(looper);
    }

    public void handleMessage(Message msg) {
    }
}
