/*
 * Single shared player that, when first built, reads the music stream volume and preloads one raw
 * sound into a SoundPool. play then looks sounds up by caller-chosen id.
 */
package com.cyvenia.splitmysides.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.cyvenia.splitmysides.MyApplication;
import com.cyvenia.splitmysides.R;

import java.util.HashMap;

public class SoundPlayer {

    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIds;
    private Context context = MyApplication.getAppContext();
    int volume;

    private static SoundPlayer instance = null;

    private SoundPlayer() {
        init();
        // Registers the resource under id 1, so play(1, ...) plays it.
        load(R.raw.tobottom, 1);
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }

            }
        }
        return instance;
    }

    /**
     * Maps the caller's id to the pool's sound id; the same id is also passed to SoundPool as the
     * priority. Reusing an id replaces the earlier mapping.
     */
    public void load(int sound, int id) {
        int soundId = soundPool.load(context, sound, id);
        soundIds.put(id, soundId);
    }

    public void init() {
        // Allows up to 100 simultaneous streams; the last argument is the sample-rate converter
        // quality.
        soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
        soundIds = new HashMap<Integer, Integer>();

        AudioManager mgr = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * An id never passed to load makes get return null, and unboxing it throws
     * NullPointerException. isLoop is the loop count: 0 plays once and -1 loops forever.
     */
    public void play(int sound, int isLoop) {
        soundPool.play(soundIds.get(sound), volume, volume, 1, isLoop, 1);
    }

}
