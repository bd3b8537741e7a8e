/*
 * Connects five views of the detail layout to the fragment's fields and clears them again on
 * unbind.
 */
package com.garlanix.tg.ent.ui.face.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class StudentAttendRecordDetailFragment_ViewBinding implements Unbinder {
  private StudentAttendRecordDetailFragment target;

  @UiThread
  public StudentAttendRecordDetailFragment_ViewBinding(StudentAttendRecordDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup by id is required: ButterKnife's Utils throws if the view is missing or of
    // another type, naming the field in the message.
    target.mIvCapture = Utils.findRequiredViewAsType(source, R.id.iv_capture, "field 'mIvCapture'", ImageView.class);
    target.mTvCaptureHint = Utils.findRequiredViewAsType(source, R.id.tv_capture_hint, "field 'mTvCaptureHint'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvAvatarHint = Utils.findRequiredViewAsType(source, R.id.tv_avatar_hint, "field 'mTvAvatarHint'", TextView.class);
    target.mDetailContainer = Utils.findRequiredViewAsType(source, R.id.detail_container, "field 'mDetailContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAttendRecordDetailFragment target = this.target;
    // unbind works once: target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mIvCapture = null;
    target.mTvCaptureHint = null;
    target.mIvAvatar = null;
    target.mTvAvatarHint = null;
    target.mDetailContainer = null;
  }
}
