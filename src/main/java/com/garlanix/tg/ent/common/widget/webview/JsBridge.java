package com.garlanix.tg.ent.common.widget.webview;

import android.app.Activity;

/**
 * Base of the objects a page's scripts reach through addJavascriptInterface; keeps the host
 * activity for its subclasses.
 */
public class JsBridge {

    protected final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }
}
