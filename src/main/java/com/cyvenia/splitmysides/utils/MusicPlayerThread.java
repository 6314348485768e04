package com.cyvenia.splitmysides.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.cyvenia.splitmysides.views.ToastHelper;

/**
 * Fetches a ringtone's page, finds its mp3 and plays it. Failures reach handler (main looper) as
 * message 3, which toasts that playing failed. release() may come from the main thread at any time.
 */
public class MusicPlayerThread extends Thread implements Handler.Callback,
        MediaPlayer.OnPreparedListener {
    private final Context context;
    private final String songName;
    private final String shorturl;
    private MediaPlayer player = null;
    private boolean released = false;
    final Handler handler = new Handler(Looper.getMainLooper(), this);

    public MusicPlayerThread(Context context, String songName, String shorturl) {
        this.context = context;
        this.songName = songName;
        this.shorturl = shorturl;
    }

    @Override
    public void run() {
        String mp3Url = Mp3Helper.extractMp3Url(NetHelper.httpGet(UrlBuilder.getLingshengUrl(shorturl)));
        Logger.debug("MusicPlayer", songName + " mp3 = " + mp3Url);
        if (mp3Url == null) {
            handler.sendEmptyMessage(3);
            return;
        }
        synchronized (this) {
            if (released) {
                return;
            }
            player = new MediaPlayer();
            try {
                player.setDataSource(mp3Url);
                player.setOnErrorListener(new PlayerErrorListener(this));
                player.setOnPreparedListener(this);
                // This thread has no looper, so onPrepared and onError arrive on the main looper.
                player.prepareAsync();
            } catch (Exception e) {
                Logger.error("MusicPlayer", "play failed: " + e);
                handler.sendEmptyMessage(3);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    public synchronized void release() {
        released = true;
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 3) {
            ToastHelper.makeText(context, "播放失败", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
