/*
 * Forwards messages to Android Log at debug, warning, info or error level under one fixed tag, but
 * only while the static enabled flag, false by default, is set.
 */
package app.face.image;

import android.util.Log;

/** 诊断日志入口，仅在 {@link #enabled} 为 true 时输出。 */
public class DebugLog {

    private static final String TAG = "c";

    public static boolean enabled;

    private DebugLog() {}

    public static void debug(String msg) {
        if (enabled) Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        if (enabled) Log.w(TAG, msg);
    }

    public static void info(String msg) {
        if (enabled) Log.i(TAG, msg);
    }

    public static void error(String msg) {
        if (enabled) Log.e(TAG, msg);
    }

}
