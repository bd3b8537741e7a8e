package app.net.client;

import android.util.Log;

/**
 * Debug log lines of the app's network and list code.
 */
public class Logger {

    private static final String TAG = "NetClient";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
