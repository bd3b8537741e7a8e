/*
 * Writes to the Android log at info, debug, warning and error levels, passing each message through
 * String.valueOf so that a null message is logged as the text null.
 */
package com.garlanix.tg.ent.common.utils;

import android.util.Log;

public class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, String message) {
        // Info level, unlike debug, which is a separate method.
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
