/*
 * Connects AddCareCourseFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's field, and attaches debouncing click listeners that pass
 * the toolbar menu and the three picker rows to onViewClicked. unbind reverses this by nulling the
 * fields and removing the listeners. A second call to unbind throws an IllegalStateException.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AddCareCourseFragment_ViewBinding implements Unbinder {
  private AddCareCourseFragment target;

  /**
   * The clicked views are kept here so that unbind can detach their listeners, including the two
   * rows that have no field in the fragment.
   */
  private View toolbarMenuView;

  private View courseOverDateView;

  private View courseEndDateView;

  private View courseStartDateView;

  @UiThread
  public AddCareCourseFragment_ViewBinding(final AddCareCourseFragment target, View source) {
    this.target = target;

    View view;
    // This id is both a bound field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_menu, "field 'tvToolbarMenu' and method 'onViewClicked'");
    target.tvToolbarMenu = Utils.castView(view, R.id.tv_toolbar_menu, "field 'tvToolbarMenu'", TextView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCourseStartDate = Utils.findRequiredViewAsType(source, R.id.tv_course_start_date, "field 'tvCourseStartDate'", TextView.class);
    target.tvCourseEndDate = Utils.findRequiredViewAsType(source, R.id.tv_course_end_date, "field 'tvCourseEndDate'", TextView.class);
    target.radioMeal = Utils.findRequiredViewAsType(source, R.id.radio_meal, "field 'radioMeal'", RadioGroup.class);
    target.tvCourseOverDate = Utils.findRequiredViewAsType(source, R.id.tv_course_over_date, "field 'tvCourseOverDate'", TextView.class);
    target.editIntro = Utils.findRequiredViewAsType(source, R.id.edit_intro, "field 'editIntro'", EditText.class);
    // The night-course row is handled the same way. Its listener is attached even when initData
    // later hides the row.
    view = Utils.findRequiredView(source, R.id.ll_course_over_date, "field 'llCourseOverDate' and method 'onViewClicked'");
    target.llCourseOverDate = Utils.castView(view, R.id.ll_course_over_date, "field 'llCourseOverDate'", LinearLayout.class);
    courseOverDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEditNum = Utils.findRequiredViewAsType(source, R.id.tv_editor_num, "field 'tvEditNum'", TextView.class);
    // The start and end date rows exist only as click targets. They are found but never assigned
    // to the fragment.
    view = Utils.findRequiredView(source, R.id.ll_course_end_date, "method 'onViewClicked'");
    courseEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_start_date, "method 'onViewClicked'");
    courseStartDateView = view;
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
    AddCareCourseFragment target = this.target;
    // A null target marks bindings that are already cleared, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarMenu = null;
    target.toolbar = null;
    target.tvCourseStartDate = null;
    target.tvCourseEndDate = null;
    target.radioMeal = null;
    target.tvCourseOverDate = null;
    target.editIntro = null;
    target.llCourseOverDate = null;
    target.tvEditNum = null;

    // Removing the listeners stops a detached view from calling back into the fragment after
    // unbind.
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    courseOverDateView.setOnClickListener(null);
    courseOverDateView = null;
    courseEndDateView.setOnClickListener(null);
    courseEndDateView = null;
    courseStartDateView.setOnClickListener(null);
    courseStartDateView = null;
  }
}
