package com.cyvenia.splitmysides.utils;

import android.util.Log;

/**
 * log, debug and error go to android.util.Log at info, debug and error level.
 */
public class Logger {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
