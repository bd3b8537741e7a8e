/*
 * Binds the five views of SelectCourseProductFragment by id and releases them again. The
 * constructor looks up each view in source, checks its type and assigns it to the target's field;
 * a missing or mistyped required view throws instead. unbind drops the stored target first and
 * then nulls every bound field.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class SelectCourseProductFragment_ViewBinding implements Unbinder {
  private SelectCourseProductFragment target;

  @UiThread
  public SelectCourseProductFragment_ViewBinding(SelectCourseProductFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlCourseHint = Utils.findRequiredViewAsType(source, R.id.rl_course_hint, "field 'rlCourseHint'", RelativeLayout.class);
    target.courseContainer = Utils.findRequiredViewAsType(source, R.id.course_container, "field 'courseContainer'", ScrollView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseProductFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSubmit = null;
    target.rlCourseHint = null;
    target.courseContainer = null;
    target.btnNext = null;
  }
}
