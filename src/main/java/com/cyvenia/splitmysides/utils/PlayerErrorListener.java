/*
 * Turns MediaPlayer errors into message 3 on the owning MusicPlayerThread's handler, with the
 * error code in arg1.
 */
package com.cyvenia.splitmysides.utils;

import android.media.MediaPlayer;
import android.os.Message;

/**
 * Forwards player errors to the owning MusicPlayerThread's handler as message 3.
 */
class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    PlayerErrorListener(MusicPlayerThread player) {
        owner = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        owner.handler.removeCallbacks(null);
        Message msg = owner.handler.obtainMessage(3);
        msg.arg1 = what;
        owner.handler.sendMessage(msg);
        // Returning false makes MediaPlayer also call its completion listener, as the platform
        // defines.
        return false;
    }
    final MusicPlayerThread owner;
}
