/*
 * A WebView that turns on JavaScript and DOM storage from both constructors and passes each
 * navigation to the listener set by setLoadingListener.
 */
package com.garlanix.tg.ent.common.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's WebView: scripts and DOM storage on, and links offered to a UrlLoadingListener first.
 */
public class CommonWebView extends WebView {

    private UrlLoadingListener loadingListener;

    public CommonWebView(Context context) {
        super(context);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener, or when the listener returns false, the WebView loads the link
                // itself; true leaves the link to the listener.
                return loadingListener != null && loadingListener.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * May be set or replaced at any time after construction, because the client reads this field
     * on each navigation; null restores default loading.
     */
    public void setLoadingListener(UrlLoadingListener listener) {
        this.loadingListener = listener;
    }
}
