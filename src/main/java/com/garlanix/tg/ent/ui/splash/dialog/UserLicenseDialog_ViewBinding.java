/*
 * Binds UserLicenseDialog's message view and routes clicks on both buttons to its onClick, and
 * unbind removes these bindings again. The one-argument constructor searches the dialog window's
 * decor view, so the content view must already be set, as onCreate does before it binds. The
 * required-view lookups fail if the layout lacks any of the three ids.
 */
package com.garlanix.tg.ent.ui.splash.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class UserLicenseDialog_ViewBinding implements Unbinder {
    private UserLicenseDialog target;

    /**
     * Kept so that unbind can remove the listeners set here.
     */
    private View negativeView;
    private View positiveView;

    @UiThread
    public UserLicenseDialog_ViewBinding(UserLicenseDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLicenseDialog_ViewBinding(final UserLicenseDialog target, View source) {
        this.target = target;

        target.mTvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'mTvDialogMessage'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_dialog_negative, "method 'onClick'");
        negativeView = view;
        // The debouncing listener ignores a click that comes before the previous one has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_positive, "method 'onClick'");
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLicenseDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of running the cleanup twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvDialogMessage = null;

        negativeView.setOnClickListener(null);
        negativeView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
