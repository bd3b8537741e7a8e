package app.net.http.client.log;

import android.util.Log;

/**
 * Error lines of the HTTP layer.
 */
public class Logger {

    private static final String TAG = "Http";

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
