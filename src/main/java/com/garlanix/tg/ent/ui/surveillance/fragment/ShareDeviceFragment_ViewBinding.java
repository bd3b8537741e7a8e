/*
 * Binds ShareDeviceFragment's web view and toolbar fields to views found by id under a source
 * view, failing if either view is absent. Unbind sets both fields back to null.
 */
package com.garlanix.tg.ent.ui.surveillance.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.webview.CommonWebView;

public class ShareDeviceFragment_ViewBinding implements Unbinder {
    private ShareDeviceFragment target;

    @UiThread
    public ShareDeviceFragment_ViewBinding(ShareDeviceFragment target, View source) {
        this.target = target;

        // Only views are bound here, with no click listeners, so unbind has no listeners to
        // remove.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mWebView'", CommonWebView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDeviceFragment target = this.target;
        // A second unbind throws IllegalStateException, because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
        target.mToolbar = null;
    }
}
