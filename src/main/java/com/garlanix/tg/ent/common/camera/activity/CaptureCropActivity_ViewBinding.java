/*
 * Connects CaptureCropActivity to its layout. The constructor looks up the crop view by id and
 * stores it in the activity's field. It also wires the cancel and crop buttons to the activity's
 * onViewClicked. The one-argument form searches the window's decor view. unbind reverses every
 * step and may run only once.
 */
package com.garlanix.tg.ent.common.camera.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CaptureCropActivity_ViewBinding implements Unbinder {
    private CaptureCropActivity target;

    /**
     * Held so unbind can detach the click listeners it attached.
     */
    private View cancelView;
    private View cropView;

    @UiThread
    public CaptureCropActivity_ViewBinding(CaptureCropActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaptureCropActivity_ViewBinding(final CaptureCropActivity target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is missing from the layout or the view is
        // not a CropImageView.
        target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'mCropImageView'", CropImageView.class);

        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores repeated clicks arriving before the previous one has
        // been handled, so a double tap does not start two saves.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        cropView = Utils.findRequiredView(source, R.id.tv_crop, "method 'onViewClicked'");
        cropView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CaptureCropActivity target = this.target;
        // A second unbind throws here, because target is cleared below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view and listener references lets the activity and its views be collected
        // after unbinding.
        target.mCropImageView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        cropView.setOnClickListener(null);
        cropView = null;
    }
}
