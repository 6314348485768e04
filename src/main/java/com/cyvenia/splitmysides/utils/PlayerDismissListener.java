/*
 * Runs whenever the music dialog is dismissed: releases the current player, if any, and clears the
 * shared field.
 */
package com.cyvenia.splitmysides.utils;

import android.content.DialogInterface;

class PlayerDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (LinkOpener.musicPlayer != null) {
            LinkOpener.musicPlayer.release();
            LinkOpener.musicPlayer = null;
        }
    }
}
