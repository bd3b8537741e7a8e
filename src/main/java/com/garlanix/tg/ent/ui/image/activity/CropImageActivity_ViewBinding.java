/*
 * Binds the crop screen's views for ButterKnife. The constructor looks up the crop view and stores
 * it in mCropView. It also finds the cancel and complete buttons and routes their clicks through
 * debouncing listeners to onViewClicked. unbind reverses this once, clearing the field and both
 * listeners.
 */
package com.garlanix.tg.ent.ui.image.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.lyft.android.scissors.CropView;

public class CropImageActivity_ViewBinding implements Unbinder {
    private CropImageActivity target;

    private View viewCancel;
    private View viewComplete;

    @UiThread
    public CropImageActivity_ViewBinding(CropImageActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the id is missing or the
        // view has another type.
        target.mCropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'mCropView'", CropView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewCancel = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
        viewComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CropImageActivity target = this.target;
        // target doubles as the "still bound" flag, so a second unbind throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCropView = null;

        // Removing the listeners stops the retained button views from calling back into the
        // activity after unbind.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
    }
}
