/*
 * Long-press handler on the picture dialog's WebView. When the pressed element is an image, it
 * takes the image URL from the hit test and starts a background save. Returning false leaves the
 * press unconsumed.
 */
package com.cyvenia.splitmysides.utils;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

class ImageLongClickListener implements View.OnLongClickListener {
    private final WebView webView;
    private final Context context;

    ImageLongClickListener(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult htr = webView.getHitTestResult();
        if (htr.getType() == WebView.HitTestResult.IMAGE_TYPE) {
            String url = htr.getExtra();
            LinkOpener.saveImageInBackground(context, url);
        }
        return false;
    }
}
