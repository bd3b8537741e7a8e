/*
 * Binds the five one-to-one editor views of VipCourseFragment after the base editor's shared
 * views. The superclass constructor binds first, then each field is looked up by id in source and
 * typed; a missing required view throws. unbind nulls this class's target and all five fields,
 * then calls super.unbind so the base bindings are released as well.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class VipCourseFragment_ViewBinding extends BaseCourseProductEditorFragment_ViewBinding {
  private VipCourseFragment target;

  @UiThread
  public VipCourseFragment_ViewBinding(VipCourseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.edCourseName = Utils.findRequiredViewAsType(source, R.id.ed_course_name, "field 'edCourseName'", EditText.class);
    target.llCourseStudent = Utils.findRequiredViewAsType(source, R.id.ll_course_student, "field 'llCourseStudent'", LinearLayout.class);
    target.edCourseTime = Utils.findRequiredViewAsType(source, R.id.ed_course_time, "field 'edCourseTime'", EditText.class);
    target.edCourseLessTime = Utils.findRequiredViewAsType(source, R.id.ed_course_less_time, "field 'edCourseLessTime'", EditText.class);
    target.mEdCourseStudentCount = Utils.findRequiredViewAsType(source, R.id.ed_course_student_count, "field 'mEdCourseStudentCount'", EditText.class);
  }

  @Override
  public void unbind() {
    VipCourseFragment target = this.target;
    // A second unbind throws here, before any field or base binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCourseName = null;
    target.llCourseStudent = null;
    target.edCourseTime = null;
    target.edCourseLessTime = null;
    target.mEdCourseStudentCount = null;

    super.unbind();
  }
}
