/*
 * Binds BuyDeviceFragment's web view field to the view with id common_webview under a given source
 * view, failing if it is absent. Unbind clears the field again.
 */
package com.garlanix.tg.ent.ui.surveillance.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.webview.CommonWebView;

public class BuyDeviceFragment_ViewBinding implements Unbinder {
    private BuyDeviceFragment target;

    @UiThread
    public BuyDeviceFragment_ViewBinding(BuyDeviceFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mWebView'", CommonWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyDeviceFragment target = this.target;
        // Unbinding twice throws, because the first call clears the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
    }
}
