/*
 * Connects CourseDetailDialog to its layout. The one-argument constructor searches the dialog's
 * decor view. The other looks up the recycler view by id and stores it in the dialog's field,
 * failing if the view is missing or of another type. unbind clears that field and may run only
 * once.
 */
package com.garlanix.tg.ent.ui.course.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.sign.widget.MaxHeightRecyclerView;

public class CourseDetailDialog_ViewBinding implements Unbinder {
  private CourseDetailDialog target;

  @UiThread
  public CourseDetailDialog_ViewBinding(CourseDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailDialog_ViewBinding(CourseDetailDialog target, View source) {
    this.target = target;

    target.rvCourseDetail = Utils.findRequiredViewAsType(source, R.id.rv_course_detail, "field 'rvCourseDetail'", MaxHeightRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseDetail = null;
  }
}
