/*
 * Binds the name field of TempCourseFragment on top of the base editor's bindings. The superclass
 * constructor runs first to bind the shared views. unbind clears this class's target and
 * edCourseName before calling super.unbind, and it throws if it has already been called.
 */
package com.garlanix.tg.ent.ui.course.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class TempCourseFragment_ViewBinding extends BaseCourseProductEditorFragment_ViewBinding {
  private TempCourseFragment target;

  @UiThread
  public TempCourseFragment_ViewBinding(TempCourseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.edCourseName = Utils.findRequiredViewAsType(source, R.id.ed_course_name, "field 'edCourseName'", EditText.class);
  }

  @Override
  public void unbind() {
    TempCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCourseName = null;

    super.unbind();
  }
}
