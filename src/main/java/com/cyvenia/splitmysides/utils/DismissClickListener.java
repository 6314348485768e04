/*
 * Back-button handler for the music dialog. It dismisses the dialog only if it is showing, which
 * fires its dismiss listener, and clears the field.
 */
package com.cyvenia.splitmysides.utils;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (LinkOpener.musicDialog != null && LinkOpener.musicDialog.isShowing()) {
            LinkOpener.musicDialog.dismiss();
            LinkOpener.musicDialog = null;
        }
    }
}
