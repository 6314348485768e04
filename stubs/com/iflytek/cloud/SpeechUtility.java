// Stand-in for com.iflytek.cloud.SpeechUtility, the cloud speech service's set-up call. Plain:
// there is no engine here, so it registers nothing.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
