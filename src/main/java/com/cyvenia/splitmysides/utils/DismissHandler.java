/*
 * Main-thread handler that, on any message, clears the progress TextView and dismisses the dialog.
 * SpeechListener posts to it 2 seconds after speech ends.
 */
package com.cyvenia.splitmysides.utils;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

class DismissHandler extends Handler {
    DismissHandler(SpeechListener listener, Looper looper, TextView textView, Dialog dialog) {
        super(looper);
        owner = listener;
        this.textView = textView;
        this.dialog = dialog;
    }

    public void handleMessage(android.os.Message msg) {
        textView.setText("");
        dialog.dismiss();
    }

    final SpeechListener owner;
    private final TextView textView;
    private final Dialog dialog;
}
