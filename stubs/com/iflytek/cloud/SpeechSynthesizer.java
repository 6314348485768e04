// Stand-in for com.iflytek.cloud.SpeechSynthesizer, the cloud text-to-speech service. It speaks
// nothing aloud (there is no engine or server here): startSpeaking only plays the listener a short
// sequence on the main thread (begin, buffer 50/100%, play 50/100%, completed) 200 ms apart.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<String, String>();
    private boolean speaking = false;

    private SpeechSynthesizer() {
    }

    /** initListener is not used. */
    public static SpeechSynthesizer createSynthesizer(Context context, Object initListener) {
        return new SpeechSynthesizer();
    }

    /** Parameters are only kept: there is no engine to use them. */
    public void setParameter(String key, String value) {
        params.put(key, value);
    }

    /** True from startSpeaking until completion or stopSpeaking. */
    public boolean isSpeaking() {
        return speaking;
    }

    /** Ends the current utterance; its listener hears nothing more. */
    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        speaking = false;
    }

    /** listener may be null. A new call replaces any utterance still running. */
    public void startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        speaking = true;
        for (int i = 0; i < 6; i++) {
            final int step = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    step(step, listener);
                }
            }, 200L * i);
        }
    }

    private void step(int step, SynthesizerListener listener) {
        if (step == 5) {
            speaking = false;
        }
        if (listener == null) {
            return;
        }
        if (step == 0) {
            listener.onSpeakBegin();
        } else if (step <= 2) {
            listener.onBufferProgress(step * 50, 0, 0, null);
        } else if (step <= 4) {
            listener.onSpeakProgress((step - 2) * 50, 0, 0);
        } else {
            listener.onCompleted(null);
        }
    }
}
