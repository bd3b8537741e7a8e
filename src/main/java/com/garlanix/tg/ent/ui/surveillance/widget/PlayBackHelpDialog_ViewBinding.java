/*
 * Connects PlayBackHelpDialog to its inflated layout. The constructor finds the required OK view,
 * stores it in the dialog's tvOk field and routes its clicks to onViewClicked through a debouncing
 * listener. unbind reverses this and works only once per binding.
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

public class PlayBackHelpDialog_ViewBinding implements Unbinder {
    private PlayBackHelpDialog target;

    private View tvOkView;

    @UiThread
    public PlayBackHelpDialog_ViewBinding(PlayBackHelpDialog target) {
        // The one-argument form searches the dialog window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayBackHelpDialog_ViewBinding(final PlayBackHelpDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        this.tvOkView = view;
        // The debouncing listener drops taps that come in quick succession, so one burst of taps
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayBackHelpDialog target = this.target;
        // A second unbind finds target already null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOk = null;

        // Removing the listener drops the anonymous listener's captured reference to the dialog.
        this.tvOkView.setOnClickListener(null);
        this.tvOkView = null;
    }
}
