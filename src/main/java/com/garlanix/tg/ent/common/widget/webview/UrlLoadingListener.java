package com.garlanix.tg.ent.common.widget.webview;

import android.webkit.WebView;

/**
 * Asked by CommonWebView before it follows a link; true means the link was handled.
 */
public interface UrlLoadingListener {

    boolean shouldOverrideUrlLoading(WebView view, String url);
}
