/*
 * ButterKnife-style binder for AddOrEditOnlineCourseFragment. The constructor looks up each
 * required view in the inflated source and assigns it to the fragment's fields. It also wires four
 * layout rows to the fragment's single onClick handler. unbind reverses this exactly once: it
 * nulls the fields, detaches the click listeners and drops its references.
 */
package com.garlanix.tg.ent.ui.mooc.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddOrEditOnlineCourseFragment_ViewBinding implements Unbinder {
  private AddOrEditOnlineCourseFragment target;

  /**
   * The four clickable layouts are kept here only so that unbind can remove their listeners later.
   */
  private View mainTeacherLayout;

  private View courseGradeLayout;

  private View courseContentLayout;

  private View coursePriceLayout;

  @UiThread
  public AddOrEditOnlineCourseFragment_ViewBinding(final AddOrEditOnlineCourseFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids fails at bind time rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtCourseName = Utils.findRequiredViewAsType(source, R.id.et_course_name, "field 'mEtCourseName'", EditText.class);
    target.mEtCourseSubTitle = Utils.findRequiredViewAsType(source, R.id.et_course_subtitle, "field 'mEtCourseSubTitle'", EditText.class);
    target.mTvCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'mTvCourseContent'", TextView.class);
    target.mTvCourseGrade = Utils.findRequiredViewAsType(source, R.id.tv_course_grade, "field 'mTvCourseGrade'", TextView.class);
    target.mTvMainTeacher = Utils.findRequiredViewAsType(source, R.id.tv_main_teacher, "field 'mTvMainTeacher'", TextView.class);
    target.mEtCourseIntro = Utils.findRequiredViewAsType(source, R.id.et_course_intro, "field 'mEtCourseIntro'", EditText.class);
    target.mCoverList = Utils.findRequiredViewAsType(source, R.id.cover_list, "field 'mCoverList'", RecyclerView.class);
    target.mTvIntroCount = Utils.findRequiredViewAsType(source, R.id.tv_editor_num, "field 'mTvIntroCount'", TextView.class);
    target.mTvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'mTvImageCount'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    target.mEtCourseSerial = Utils.findRequiredViewAsType(source, R.id.et_course_serial, "field 'mEtCourseSerial'", EditText.class);
    // One local variable is reused for each clickable row, and the matching field keeps the
    // reference.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_main_teacher, "method 'onClick'");
    mainTeacherLayout = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same target.onClick, so the fragment has to tell them apart by
        // the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_grade, "method 'onClick'");
    courseGradeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_content, "method 'onClick'");
    courseContentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_price, "method 'onClick'");
    coursePriceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then cleared first, so a second call to unbind throws instead of
    // running the cleanup twice.
    AddOrEditOnlineCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtCourseName = null;
    target.mEtCourseSubTitle = null;
    target.mTvCourseContent = null;
    target.mTvCourseGrade = null;
    target.mTvMainTeacher = null;
    target.mEtCourseIntro = null;
    target.mCoverList = null;
    target.mTvIntroCount = null;
    target.mTvImageCount = null;
    target.mTvCoursePrice = null;
    target.mEtCourseSerial = null;

    // The anonymous listeners capture the fragment. Removing them keeps the row views from holding
    // on to the fragment after unbind.
    mainTeacherLayout.setOnClickListener(null);
    mainTeacherLayout = null;
    courseGradeLayout.setOnClickListener(null);
    courseGradeLayout = null;
    courseContentLayout.setOnClickListener(null);
    courseContentLayout = null;
    coursePriceLayout.setOnClickListener(null);
    coursePriceLayout = null;
  }
}
