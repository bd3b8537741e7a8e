/*
 * Binds the fragment's annotated view fields to the views in its inflated layout, and routes
 * clicks on six views to onViewClicked. The constructor has to run against the root view before
 * the fragment touches any of those fields. unbind reverses the binding: it clears every field,
 * detaches every click listener and may be called only once per binding.
 */
package com.garlanix.tg.ent.ui.classes.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddOrEditClassesCourseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AddOrEditClassesCourseFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewClassesLogo;

  private View viewCourseStartDate;

  private View viewCourseStartTime;

  private View viewCourseMainTeacher;

  private View viewCourseSecondTeacher;

  private View viewCourseSubject;

  /**
   * findRequiredView fails, with the quoted field or method description, when an id is absent from
   * the layout. Views that serve as both a field and a click target are looked up once and then
   * cast, so the field and the listener share the same view.
   */
  @UiThread
  public AddOrEditClassesCourseFragment_ViewBinding(final AddOrEditClassesCourseFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_classes_logo, "field 'mIvClassesLogo' and method 'onViewClicked'");
    target.mIvClassesLogo = Utils.castView(view, R.id.iv_classes_logo, "field 'mIvClassesLogo'", ImageView.class);
    viewClassesLogo = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCourseSubject = Utils.findRequiredViewAsType(source, R.id.tv_course_subject, "field 'mTvCourseSubject'", TextView.class);
    target.mEdClassesName = Utils.findRequiredViewAsType(source, R.id.ed_classes_name, "field 'mEdClassesName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_course_start_date, "field 'mTvCourseStartDate' and method 'onViewClicked'");
    target.mTvCourseStartDate = Utils.castView(view, R.id.tv_course_start_date, "field 'mTvCourseStartDate'", TextView.class);
    viewCourseStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWeekContainer = Utils.findRequiredViewAsType(source, R.id.fl_course_week, "field 'mWeekContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_course_start_time, "field 'mTvCourseStartTime' and method 'onViewClicked'");
    target.mTvCourseStartTime = Utils.castView(view, R.id.tv_course_start_time, "field 'mTvCourseStartTime'", TextView.class);
    viewCourseStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdCourseLength = Utils.findRequiredViewAsType(source, R.id.ed_course_length, "field 'mEdCourseLength'", EditText.class);
    target.mEdCourseCount = Utils.findRequiredViewAsType(source, R.id.ed_course_count, "field 'mEdCourseCount'", EditText.class);
    target.mEtCourseSummary = Utils.findRequiredViewAsType(source, R.id.et_course_summary, "field 'mEtCourseSummary'", EditText.class);
    target.mTvSummaryNum = Utils.findRequiredViewAsType(source, R.id.tv_summary_num, "field 'mTvSummaryNum'", TextView.class);
    target.mRadioCourseInterest = Utils.findRequiredViewAsType(source, R.id.radio_course_interest, "field 'mRadioCourseInterest'", RadioButton.class);
    target.mRadioCourseTutoring = Utils.findRequiredViewAsType(source, R.id.radio_course_tutoring, "field 'mRadioCourseTutoring'", RadioButton.class);
    target.mRadioCourseType = Utils.findRequiredViewAsType(source, R.id.radio_course_type, "field 'mRadioCourseType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_course_main_teacher, "field 'tvCourseMainTeacher' and method 'onViewClicked'");
    target.tvCourseMainTeacher = Utils.castView(view, R.id.tv_course_main_teacher, "field 'tvCourseMainTeacher'", TextView.class);
    viewCourseMainTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_second_teacher, "field 'tvCourseSecondTeacher' and method 'onViewClicked'");
    target.tvCourseSecondTeacher = Utils.castView(view, R.id.tv_course_second_teacher, "field 'tvCourseSecondTeacher'", TextView.class);
    viewCourseSecondTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The subject row is bound for clicks only. The fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_course_subject, "method 'onViewClicked'");
    viewCourseSubject = view;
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
    AddOrEditClassesCourseFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.mIvClassesLogo = null;
    target.mTvCourseSubject = null;
    target.mEdClassesName = null;
    target.mTvCourseStartDate = null;
    target.mWeekContainer = null;
    target.mTvCourseStartTime = null;
    target.mEdCourseLength = null;
    target.mEdCourseCount = null;
    target.mEtCourseSummary = null;
    target.mTvSummaryNum = null;
    target.mRadioCourseInterest = null;
    target.mRadioCourseTutoring = null;
    target.mRadioCourseType = null;
    target.tvCourseMainTeacher = null;
    target.tvCourseSecondTeacher = null;

    // Each anonymous listener captures the fragment, so the listeners are removed so that the
    // views no longer hold a reference to it.
    viewClassesLogo.setOnClickListener(null);
    viewClassesLogo = null;
    viewCourseStartDate.setOnClickListener(null);
    viewCourseStartDate = null;
    viewCourseStartTime.setOnClickListener(null);
    viewCourseStartTime = null;
    viewCourseMainTeacher.setOnClickListener(null);
    viewCourseMainTeacher = null;
    viewCourseSecondTeacher.setOnClickListener(null);
    viewCourseSecondTeacher = null;
    viewCourseSubject.setOnClickListener(null);
    viewCourseSubject = null;
  }
}
