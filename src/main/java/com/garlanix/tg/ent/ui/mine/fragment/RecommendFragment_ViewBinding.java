/*
 * Binds RecommendFragment's CommonWebView from the layout root and clears it on unbind. It sets no
 * listeners, so unbind only nulls the field, and a second unbind throws.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.webview.CommonWebView;

public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;

        // Throws at bind time if common_webview is missing from source.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mWebView'", CommonWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFragment target = this.target;
        // A null target means unbind has already cleared the bindings.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mWebView = null;
        }
    }
}
