/*
 * Binds six views of LocalCaptureFragment by id into its fields when constructed from the root
 * view. Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * nulls those fields and drops the target.
 */
package com.garlanix.tg.ent.common.camera.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class LocalCaptureFragment_ViewBinding implements Unbinder {
  private LocalCaptureFragment target;

  @UiThread
  public LocalCaptureFragment_ViewBinding(LocalCaptureFragment target, View source) {
    this.target = target;

    target.mPreviewContainer = Utils.findRequiredViewAsType(source, R.id.preview_container, "field 'mPreviewContainer'", FrameLayout.class);
    target.mCropContainer = Utils.findRequiredViewAsType(source, R.id.rl_crop_container, "field 'mCropContainer'", RelativeLayout.class);
    target.mCapture = Utils.findRequiredViewAsType(source, R.id.iv_capture, "field 'mCapture'", ImageView.class);
    target.mCaptureCount = Utils.findRequiredViewAsType(source, R.id.tv_capture_count, "field 'mCaptureCount'", TextView.class);
    target.mTakeLayout = Utils.findRequiredViewAsType(source, R.id.rl_take, "field 'mTakeLayout'", RelativeLayout.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mFinish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalCaptureFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields are nulled.
    this.target = null;

    target.mPreviewContainer = null;
    target.mCropContainer = null;
    target.mCapture = null;
    target.mCaptureCount = null;
    target.mTakeLayout = null;
    target.mFinish = null;
  }
}
