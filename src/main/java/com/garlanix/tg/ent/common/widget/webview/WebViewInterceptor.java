package com.garlanix.tg.ent.common.widget.webview;

import android.content.Context;
import android.net.Uri;

import com.garlanix.tg.ent.R;

/**
 * Decides which requests of an in-app web page are answered empty instead of loaded: those to the
 * hosts listed in R.array.web_intercept_hosts (a host matches itself and its subdomains).
 */
public class WebViewInterceptor {

    public static boolean shouldIntercept(Context context, String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String blocked : context.getResources().getStringArray(R.array.web_intercept_hosts)) {
            if (host.equals(blocked) || host.endsWith("." + blocked)) {
                return true;
            }
        }
        return false;
    }
}
