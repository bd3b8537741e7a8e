/*
 * Connects a ShareActivityDialog's four view fields to views in its window and clears them on
 * unbind. These include the image view stored under the tv_dialog_content id. The one-argument
 * constructor searches the dialog's decor view, so the content view must be set first.
 */
package com.garlanix.tg.ent.ui.student.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ShareActivityDialog_ViewBinding implements Unbinder {
  private ShareActivityDialog target;

  @UiThread
  public ShareActivityDialog_ViewBinding(ShareActivityDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    ShareActivityDialog target = this.target;
    // unbind works once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogTitle = null;
    target.mTvDialogContent = null;
    target.mTvSignOk = null;
    target.tvSignBack = null;
  }

  @UiThread
  public ShareActivityDialog_ViewBinding(ShareActivityDialog target, View source) {
    this.target = target;

    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    // Here the view with this id must be an ImageView, while AddCourseDialog expects a TextView
    // for the same id, so each dialog depends on its own layout.
    target.mTvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mTvDialogContent'", ImageView.class);
    target.mTvSignOk = Utils.findRequiredViewAsType(source, R.id.tv_sign_ok, "field 'mTvSignOk'", TextView.class);
    target.tvSignBack = Utils.findRequiredViewAsType(source, R.id.tv_sign_back, "field 'tvSignBack'", TextView.class);
  }
}
