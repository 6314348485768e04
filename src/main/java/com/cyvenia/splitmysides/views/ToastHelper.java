/*
 * Passes straight through to Toast.makeText; callers must still call show() on the result.
 */
package com.cyvenia.splitmysides.views;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
