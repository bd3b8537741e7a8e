/*
 * Links the accept button of an AcceptOrderDialog to its onViewClicked method and removes that
 * link on unbind. The one-argument constructor looks the button up under the dialog window's decor
 * view.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AcceptOrderDialog_ViewBinding implements Unbinder {
    private AcceptOrderDialog target;

    private View acceptButton;

    @UiThread
    public AcceptOrderDialog_ViewBinding(AcceptOrderDialog target) {
        // The decor view must already hold the inflated layout, or the required lookup fails with
        // an exception.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcceptOrderDialog_ViewBinding(final AcceptOrderDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_accept_order, "method 'onViewClicked'");
        acceptButton = view;
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a double tap gives one accept.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is cleared on the first.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        acceptButton.setOnClickListener(null);
        acceptButton = null;
    }
}
