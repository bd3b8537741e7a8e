/*
 * Binds NewWalletFragment's web view, title text and two image buttons from the layout root, and
 * sends clicks on the buttons to onViewClicked. The two button Views are also kept here so unbind
 * can remove their listeners. unbind clears the fragment's four fields and throws if it is called
 * a second time.
 */
package com.garlanix.tg.ent.ui.mine.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.webview.CommonWebView;

public class NewWalletFragment_ViewBinding implements Unbinder {
    private NewWalletFragment target;

    private View viewIvBack;
    private View viewIvClose;

    @UiThread
    public NewWalletFragment_ViewBinding(final NewWalletFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup: if common_webview is absent from source, binding fails at once
        // instead of leaving mWebView null.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mWebView'", CommonWebView.class);
        // The same View fills the ivBack field and is kept in viewIvBack for listener removal in
        // unbind.
        target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageButton.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivClose = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'"), R.id.iv_close, "field 'ivClose'", ImageButton.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvTitle has no click handler, so it needs no stored View here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewWalletFragment target = this.target;
        // A null target means bindings were already cleared by an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mWebView = null;
            target.ivBack = null;
            target.ivClose = null;
            target.tvTitle = null;
            // Listener removal comes after field clearing and uses this binder's own view
            // references, which unbind has not yet nulled.
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            this.viewIvClose.setOnClickListener(null);
            this.viewIvClose = null;
        }
    }
}
