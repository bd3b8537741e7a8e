package app.net.http.client.interceptor;

import android.util.Log;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Writes requests and responses to the log (RetrofitHelper.LoggingInterceptor).
 */
public class RequestLogger {

    private static final String TAG = "Http";

    public void logRequest(Request request) {
        Log.d(TAG, "--> " + request.method() + " " + request.url());
    }

    public void logRequest(Request request, String body) {
        Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + body);
    }

    public void logResponse(long tookMs, boolean isSuccessful, int code, String headers, MediaType contentType,
                            String body, List<String> segments, String message, String url) {
        Log.d(TAG, "<-- " + code + " " + message + " " + url + " (" + tookMs + "ms, " + contentType + ")\n"
                + headers + "\n" + body);
    }

    public void logResponse(long tookMs, boolean isSuccessful, int code, String headers,
                            List<String> segments, String message, String url) {
        Log.d(TAG, "<-- " + code + " " + message + " " + url + " (" + tookMs + "ms)\n" + headers);
    }
}
