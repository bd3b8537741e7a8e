/*
 * Binds NickNameGuideDialog's title field and routes clicks from three buttons to
 * onViewClicked(View). Only the title is kept as a field, so the buttons are held here just long
 * enough for unbind to detach their listeners. Each lookup is required and throws with a
 * description if the id is missing. The binding is created after setContentView, so the lookups
 * find the inflated views.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class NickNameGuideDialog_ViewBinding implements Unbinder {
    private NickNameGuideDialog target;
    private View notNotifyView;
    private View okView;
    private View cancelView;

    @UiThread
    public NickNameGuideDialog_ViewBinding(NickNameGuideDialog target) {
        // The dialog window's decor view is the root searched for each id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NickNameGuideDialog_ViewBinding(final NickNameGuideDialog target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // This button has no field in the dialog, so the view is stored only here, for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_not_notify, "method 'onViewClicked'");
        this.notNotifyView = view;
        // Each listener passes the clicked view through, so the shared handler can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cancel button is wired the same way and stored in cancelView.
        View view2 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        this.cancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The OK button is stored in okView, so unbind can remove its listener.
        View view3 = Utils.findRequiredView(source, R.id.tv_btn_ok, "method 'onViewClicked'");
        this.okView = view3;
        // Debouncing drops a second tap that arrives before the first is handled, so OK cannot
        // call the confirm listener twice in one burst.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NickNameGuideDialog target = this.target;
        // A repeat unbind throws instead of clearing the bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        // All three listeners are detached so none of the buttons keeps a reference to the dialog.
        this.notNotifyView.setOnClickListener(null);
        this.notNotifyView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.okView.setOnClickListener(null);
        this.okView = null;
    }
}
