// Stand-in for Baidu Mobile Statistics (vendor SDK, not served): nothing is sent anywhere; page and event counts are kept in memory.
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class StatService {
    private static final Map<String, Integer> EVENTS = new HashMap<>();
    private static final Map<String, Long> PAGE_STARTS = new HashMap<>();

    public static synchronized void onEvent(Context context, String eventId, String label, int acc) {
        String key = eventId + "|" + label;
        Integer count = EVENTS.get(key);
        EVENTS.put(key, (count == null ? 0 : count) + acc);
    }

    /**
     * This stub drops the attributes and only adds to the in-memory count, whereas Baidu's SDK
     * reports them with the event.
     */
    public static void onEvent(Context context, String eventId, String label, int acc, Map<String, String> attributes) {
        onEvent(context, eventId, label, acc);
    }

    public static synchronized int getEventCount(String eventId, String label) {
        Integer count = EVENTS.get(eventId + "|" + label);
        return count == null ? 0 : count;
    }

    public static synchronized void onPageStart(Context context, String pageName) {
        PAGE_STARTS.put(pageName, System.currentTimeMillis());
    }

    public static synchronized void onPageEnd(Context context, String pageName) {
        PAGE_STARTS.remove(pageName);
    }

    public static void trackWebView(Activity activity, WebView webView, WebChromeClient chromeClient) {
    }
}
