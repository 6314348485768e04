/*
 * Lazily sets up one cloud speech synthesizer and reads text aloud, stopping any speech in
 * progress first. The voice is the saved "cfg_speeker" preference if it is set. Otherwise it is
 * chosen from a fixed list by a caller-supplied number, so the same number always gets the same
 * voice. When a TextView is given, a SpeechListener shows progress in it and later dismisses the
 * dialog.
 */
package com.cyvenia.splitmysides.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cyvenia.splitmysides.MyApplication;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;

public class SpeechHelper {
    private static SpeechHelper instance = null;

    /**
     * Fifteen names; pickVoice indexes into this array by remainder.
     */
    private String[] voices = new String[] { "xiaoyan", "xiaoyu", "vixy", "xiaoqi", "vixf", "xiaomei", "xiaolin", "xiaorong", "xiaoqian",
            "xiaokun", "xiaoqiang", "vixying", "xiaoxin", "nannan", "vils" };

    /**
     * Runs once, when the singleton is first built. It loads the saved voice into the static field
     * and registers the speech utility with the app context.
     */
    private SpeechHelper() {
        speakerVoice = AppUtil.getStringPref(MyApplication
                .getAppContext(),
                "cfg_speeker", "");
        Logger.debug("Speeker", "current_speeker = " + speakerVoice);

        SpeechUtility
                .createUtility(MyApplication
                        .getAppContext(),
                        "appid=YOUR_IFLYTEK_APP_ID");
    }

    public static SpeechHelper getInstance() {
        if (instance == null) {
            synchronized (SpeechHelper.class) {
                if (null == instance) {
                    instance = new SpeechHelper();
                }
            }

        }
        return instance;
    }

    /**
     * Negative sums clamp to 0 and so use the first name. Example: a sum of 20 gives 20 % 15 = 5,
     * the sixth name.
     */
    private String pickVoice(long textSum) {
        if (textSum < 0) {
            textSum = 0;
        }
        int index = (int) (textSum % voices.length);
        String speaker = voices[index];
        return speaker;
    }

    /**
     * Does nothing before the first speak, since the synthesizer is still null then.
     */
    public void stop(Context context) {
        if (synthesizer != null) {
            if (synthesizer.isSpeaking()) {
                synthesizer.stopSpeaking();
            }
        }
    }

    public void speak(Context context, final Dialog dialog, final TextView textView, long textSum, String text) {
        // Created once under the class lock, at speed 65 and volume 100, on the cloud engine.
        if (synthesizer == null) {
            synchronized (SpeechHelper.class) {
                if (synthesizer == null) {
                    synthesizer = SpeechSynthesizer.createSynthesizer(context, null);
                    synthesizer.setParameter("speed", "65");
                    synthesizer.setParameter("volume", "100");
                    synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
                }
            }
        }

        if (synthesizer.isSpeaking()) {
            synthesizer.stopSpeaking();
        }

        String speaker = "";
        // An empty saved name means the voice is picked by number; a non-empty one overrides
        // textSum.
        if (speakerVoice.length() == 0) {
            speaker = pickVoice(textSum);
        } else {
            speaker = speakerVoice;
        }
        synthesizer.setParameter(SpeechConstant.VOICE_NAME, speaker);
        // Without a TextView no listener is attached, so this call never dismisses the dialog.
        if (textView == null) {
            synthesizer.startSpeaking(text, null);
        } else {
            synthesizer.startSpeaking(text, new SpeechListener(this, textView, dialog));
        }
    }

    private SpeechSynthesizer synthesizer = null;
    /**
     * Public and static, so other code can change the voice for every later call; the constructor
     * sets it once from preferences.
     */
    public static String speakerVoice = "";
}
