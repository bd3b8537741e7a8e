/*
 * Fills the three status text fields of an AuthUpdateDialog from its window's views. It routes the
 * auth, close and not-notify buttons to the dialog's single onClick(View), which tells them apart
 * by id. unbind clears the fields and listeners, and may be called only once.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AuthUpdateDialog_ViewBinding implements Unbinder {
    private AuthUpdateDialog target;

    /**
     * These views are kept only so unbind can detach the click listeners set here.
     */
    private View btnAuth;
    private View ivClose;
    private View btnNotNotify;

    @UiThread
    public AuthUpdateDialog_ViewBinding(AuthUpdateDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthUpdateDialog_ViewBinding(final AuthUpdateDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has the wrong type, so the layout
        // must contain all three TextViews.
        target.mTvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'mTvAuthStatus'", TextView.class);
        target.mTvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'mTvFailReason'", TextView.class);
        target.mTvRepeatAuthHint = Utils.findRequiredViewAsType(source, R.id.tv_repeat_auth_hint, "field 'mTvRepeatAuthHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_auth, "method 'onClick'");
        btnAuth = view;
        // All three listeners pass the clicked view through, so onClick gets the actual button and
        // can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_not_notify, "method 'onClick'");
        btnNotNotify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, because the dialog's fields
        // still have to be nulled afterwards.
        AuthUpdateDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the dialog's text view fields stay null until it is bound again.
        target.mTvAuthStatus = null;
        target.mTvFailReason = null;
        target.mTvRepeatAuthHint = null;

        btnAuth.setOnClickListener(null);
        btnAuth = null;
        ivClose.setOnClickListener(null);
        ivClose = null;
        btnNotNotify.setOnClickListener(null);
        btnNotNotify = null;
    }
}
