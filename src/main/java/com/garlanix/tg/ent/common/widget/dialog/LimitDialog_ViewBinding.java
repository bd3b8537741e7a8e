/*
 * Binds LimitDialog's logo, name, phone, cancel and call views from its window. Both buttons get a
 * listener that passes the clicked view to the one onViewClicked(View), which switches on the id.
 * unbind nulls the five fields and detaches both listeners. Each lookup is required and throws
 * with the field name if the id is absent. The binding is created after setContentView, so the
 * lookups find the inflated views.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class LimitDialog_ViewBinding implements Unbinder {
    private LimitDialog target;
    private View cancelView;
    private View callPhoneView;

    @UiThread
    public LimitDialog_ViewBinding(LimitDialog target) {
        // The window's decor view is the search root for all five ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LimitDialog_ViewBinding(final LimitDialog target, View source) {
        this.target = target;
        target.ivCsLogo = Utils.findRequiredViewAsType(source, R.id.iv_cs_logo, "field 'ivCsLogo'", ImageView.class);
        target.tvCsName = Utils.findRequiredViewAsType(source, R.id.tv_cs_name, "field 'tvCsName'", TextView.class);
        target.tvCsPhone = Utils.findRequiredViewAsType(source, R.id.tv_cs_phone, "field 'tvCsPhone'", TextView.class);
        // The cancel view serves both as a field and as a click source, so it is fetched once and
        // kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_cs_cancel, "field 'tvCsCancel' and method 'onViewClicked'");
        target.tvCsCancel = Utils.castView(view, R.id.tv_cs_cancel, "field 'tvCsCancel'", TextView.class);
        this.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v through lets the shared handler tell cancel from call by its id.
                target.onViewClicked(v);
            }
        });
        // The call button follows the same pattern: one lookup, a field cast, a stored reference
        // and a debounced listener.
        View view2 = Utils.findRequiredView(source, R.id.tv_cs_call_phone, "field 'tvCsCallPhone' and method 'onViewClicked'");
        target.tvCsCallPhone = Utils.castView(view2, R.id.tv_cs_call_phone, "field 'tvCsCallPhone'", TextView.class);
        this.callPhoneView = view2;
        // Debouncing drops a second tap that arrives before the first is handled, so a double tap
        // cannot start the phone dialog twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LimitDialog target = this.target;
        // unbind may run only once; a repeat call throws before touching any field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivCsLogo = null;
        target.tvCsName = null;
        target.tvCsPhone = null;
        target.tvCsCancel = null;
        target.tvCsCallPhone = null;
        // Both listeners are removed so neither button keeps a reference to the dialog through its
        // anonymous class.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.callPhoneView.setOnClickListener(null);
        this.callPhoneView = null;
    }
}
