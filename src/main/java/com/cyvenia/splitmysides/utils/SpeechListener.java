/*
 * Synthesizer callback that writes buffering and playback percentages, plus start and finish
 * messages, into a TextView. After completion it schedules DismissHandler to clear the view and
 * close the dialog 2 seconds later.
 */
package com.cyvenia.splitmysides.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

class SpeechListener implements SynthesizerListener {
    SpeechListener(SpeechHelper speechHelper, TextView textView, Dialog dialog) {
        owner = speechHelper;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onSpeakResumed() {
    }

    @Override
    public void onSpeakPaused() {
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
        // %02d pads to two digits, so 5 becomes "05". The percent sign is appended afterwards, so
        // it needs no escaping in the format.
        String text = String.format("播放进度%02d", percent);
        text += "%";
        textView.setText(text);
    }

    @Override
    public void onSpeakBegin() {
        textView.setText("开始播放");
    }

    @Override
    public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
    }

    /**
     * The dismiss is queued before the final text is set, so the result message stays visible for
     * about 2 seconds. An error is shown using SpeechError's toString.
     */
    @Override
    public void onCompleted(SpeechError error) {
        DismissHandler handler = new DismissHandler(this, Looper.getMainLooper(), textView, dialog);
        handler.sendEmptyMessageDelayed(0, 2000);

        if (error == null) {
            textView.setText("播放完成");
        } else {
            textView.setText("播放异常[" + error + "]");
        }
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

        // The only callback that checks for a null TextView; SpeechHelper never attaches this
        // listener without one.
        if (textView != null) {
            String text = String.format("数据加载中%02d", percent);
            text += "%";
            textView.setText(text);
        }
    }

    final SpeechHelper owner;
    private final TextView textView;
    private final Dialog dialog;
}
