/*
 * Connects CapturePreviewActivity to its layout. The constructor finds the pager, the grid list
 * and the toolbar by id and stores them in the activity's fields. It also routes the edit and save
 * buttons to the activity's onViewClicked through debounced click listeners. The one-argument form
 * searches the window's decor view. unbind clears the fields and listeners and throws if called a
 * second time.
 */
package com.garlanix.tg.ent.common.camera.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CapturePreviewActivity_ViewBinding implements Unbinder {
    private CapturePreviewActivity target;

    /**
     * Held so unbind can remove the listeners from these two buttons.
     */
    private View editView;
    private View saveView;

    @UiThread
    public CapturePreviewActivity_ViewBinding(CapturePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CapturePreviewActivity_ViewBinding(final CapturePreviewActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if its id is missing from the layout or
        // the view has a different type.
        target.mCapturePager = Utils.findRequiredViewAsType(source, R.id.capture_pager, "field 'mCapturePager'", ViewPager.class);
        target.mCaptureList = Utils.findRequiredViewAsType(source, R.id.capture_list, "field 'mCaptureList'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

        editView = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        // Debouncing ignores repeated taps arriving before the previous one is handled, so one tap
        // cannot open two crop screens or finish twice.
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        saveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CapturePreviewActivity target = this.target;
        // target is cleared below on the first call, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and the listener references lets the activity and its views be
        // released after unbinding.
        target.mCapturePager = null;
        target.mCaptureList = null;
        target.mToolbar = null;

        editView.setOnClickListener(null);
        editView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
