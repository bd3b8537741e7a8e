/*
 * Connects an AddCourseDialog's five view fields to views in its window and clears them again. The
 * one-argument constructor searches the dialog's decor view, so the dialog's content view must
 * already be set. unbind nulls every field and can succeed only once.
 */
package com.garlanix.tg.ent.ui.student.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddCourseDialog_ViewBinding implements Unbinder {
  private AddCourseDialog target;

  @UiThread
  public AddCourseDialog_ViewBinding(AddCourseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    AddCourseDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogTitle = null;
    target.mTvDialogContent = null;
    target.mTvSignOk = null;
    target.mLlyDialogCommon = null;
    target.tvSignBack = null;
  }

  @UiThread
  public AddCourseDialog_ViewBinding(AddCourseDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type. A layout without any one of these five ids therefore fails at binding
    // time.
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    target.mTvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mTvDialogContent'", TextView.class);
    target.mTvSignOk = Utils.findRequiredViewAsType(source, R.id.tv_sign_ok, "field 'mTvSignOk'", TextView.class);
    target.mLlyDialogCommon = Utils.findRequiredViewAsType(source, R.id.lly_dialog_common, "field 'mLlyDialogCommon'", LinearLayout.class);
    target.tvSignBack = Utils.findRequiredViewAsType(source, R.id.tv_sign_back, "field 'tvSignBack'", TextView.class);
  }
}
