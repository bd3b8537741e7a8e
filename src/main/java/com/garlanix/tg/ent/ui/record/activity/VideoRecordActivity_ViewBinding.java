/*
 * Binds the record screen's views to the activity's fields, routes clicks on six of them to
 * onViewClicked, and undoes all of this in unbind. The constructor looks up each view under the
 * given root, casts it to the field's type, and keeps the clickable ones so their listeners can be
 * cleared later. Construction runs on the UI thread, and unbind works only once.
 */
package com.garlanix.tg.ent.ui.record.activity;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.work.widget.CircleProgressBar;

public class VideoRecordActivity_ViewBinding implements Unbinder {
  private VideoRecordActivity target;

  private View flashLightView;

  private View cameraView;

  private View resetView;

  private View completeView;

  private View recordView;

  private View closeView;

  @UiThread
  public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordActivity_ViewBinding(final VideoRecordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field and method, when the id is missing from the
    // layout, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_flash_light, "field 'mIvFlashLight' and method 'onViewClicked'");
    target.mIvFlashLight = Utils.castView(view, R.id.iv_flash_light, "field 'mIvFlashLight'", ImageButton.class);
    flashLightView = view;
    // The debouncing listener drops rapid repeat clicks, which matters for the record toggle and
    // the complete button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'mIvCamera' and method 'onViewClicked'");
    target.mIvCamera = Utils.castView(view, R.id.iv_camera, "field 'mIvCamera'", ImageButton.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reset, "field 'mIvReset' and method 'onViewClicked'");
    target.mIvReset = Utils.castView(view, R.id.iv_reset, "field 'mIvReset'", ImageView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complete, "field 'mIvComplete' and method 'onViewClicked'");
    target.mIvComplete = Utils.castView(view, R.id.iv_complete, "field 'mIvComplete'", ImageView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The label is bound without a click listener.
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_record, "field 'mRlRecord' and method 'onViewClicked'");
    target.mRlRecord = Utils.castView(view, R.id.rl_record, "field 'mRlRecord'", FrameLayout.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGlSurfaceView = Utils.findRequiredViewAsType(source, R.id.gl_surface_view, "field 'mGlSurfaceView'", GLSurfaceView.class);
    target.mRecordProgress = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'mRecordProgress'", CircleProgressBar.class);
    target.mPreviewContainer = Utils.findRequiredViewAsType(source, R.id.fl_preview, "field 'mPreviewContainer'", FrameLayout.class);
    // Close is bound only for its click, so no activity field is written.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFlashLight = null;
    target.mIvCamera = null;
    target.mIvReset = null;
    target.mIvComplete = null;
    target.mTvRecord = null;
    target.mRlRecord = null;
    target.mGlSurfaceView = null;
    target.mRecordProgress = null;
    target.mPreviewContainer = null;

    // Removing the listeners drops each view's reference back to the activity.
    flashLightView.setOnClickListener(null);
    flashLightView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
