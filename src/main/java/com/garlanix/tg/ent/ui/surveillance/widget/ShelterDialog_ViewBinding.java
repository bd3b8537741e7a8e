/*
 * Binds ShelterDialog to its layout. For each of the three ids it finds the required view, casts
 * it into the dialog's matching field, keeps the view, and attaches a debouncing listener that
 * passes the clicked view to onViewClicked. The dialog then picks the callback by that view's id.
 * unbind nulls the dialog's fields, removes the three listeners, and throws if called a second
 * time.
 */
package com.garlanix.tg.ent.ui.surveillance.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ShelterDialog_ViewBinding implements Unbinder {
    private ShelterDialog target;

    private View tvPingbiView;
    private View tvPingbijiazhangView;
    private View tvKaiqiView;

    @UiThread
    public ShelterDialog_ViewBinding(ShelterDialog target) {
        // Uses the window's decor view, so the content view must be set first, as
        // ShelterDialog.onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShelterDialog_ViewBinding(final ShelterDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and castView throws if the view is not a
        // TextView. Each message names the field involved.
        view = Utils.findRequiredView(source, R.id.tv_pingbi, "field 'tvPingbi' and method 'onViewClicked'");
        target.tvPingbi = Utils.castView(view, R.id.tv_pingbi, "field 'tvPingbi'", TextView.class);
        this.tvPingbiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so the shared onViewClicked can tell the three
                // options apart by id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pingbijiazhang, "field 'tvPingbijiazhang' and method 'onViewClicked'");
        target.tvPingbijiazhang = Utils.castView(view, R.id.tv_pingbijiazhang, "field 'tvPingbijiazhang'", TextView.class);
        this.tvPingbijiazhangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kaiqi, "field 'tvKaiqi' and method 'onViewClicked'");
        target.tvKaiqi = Utils.castView(view, R.id.tv_kaiqi, "field 'tvKaiqi'", TextView.class);
        this.tvKaiqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShelterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;

        target.tvPingbi = null;
        target.tvPingbijiazhang = null;
        target.tvKaiqi = null;

        // Removing each listener drops its captured reference to the dialog, and each view field
        // is nulled right after.
        this.tvPingbiView.setOnClickListener(null);
        this.tvPingbiView = null;
        this.tvPingbijiazhangView.setOnClickListener(null);
        this.tvPingbijiazhangView = null;
        this.tvKaiqiView.setOnClickListener(null);
        this.tvKaiqiView = null;
    }
}
