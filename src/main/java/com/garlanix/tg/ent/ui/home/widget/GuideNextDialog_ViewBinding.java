/*
 * Binds the exit image of a GuideNextDialog both as the ivGuideExit field and as the trigger for
 * onViewClicked. unbind reverses both and may run only once.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class GuideNextDialog_ViewBinding implements Unbinder {

    private GuideNextDialog target;

    /**
     * The same view as ivGuideExit, kept here so unbind can remove its listener after the dialog's
     * field is nulled.
     */
    private View exitView;

    @UiThread
    public GuideNextDialog_ViewBinding(GuideNextDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideNextDialog_ViewBinding(final GuideNextDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method. castView then checks that the
        // found view is an ImageView and throws if it is not.
        view = Utils.findRequiredView(source, R.id.iv_guide_exit, "field 'ivGuideExit' and method 'onViewClicked'");
        target.ivGuideExit = Utils.castView(view, R.id.iv_guide_exit, "field 'ivGuideExit'", ImageView.class);
        exitView = view;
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
        GuideNextDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivGuideExit = null;

        exitView.setOnClickListener(null);
        exitView = null;
    }
}
