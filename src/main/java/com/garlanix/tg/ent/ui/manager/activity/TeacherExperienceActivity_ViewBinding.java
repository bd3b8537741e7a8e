/*
 * Looks up TeacherExperienceActivity's toolbar, experience RecyclerView and empty-view layout from
 * a root view and assigns them to its fields. unbind sets them back to null and may run only once.
 */
package com.garlanix.tg.ent.ui.manager.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class TeacherExperienceActivity_ViewBinding implements Unbinder {
  private TeacherExperienceActivity target;

  @UiThread
  public TeacherExperienceActivity_ViewBinding(TeacherExperienceActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherExperienceActivity_ViewBinding(TeacherExperienceActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type. The quoted text names
    // the field in that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvExperience = Utils.findRequiredViewAsType(source, R.id.rv_experience, "field 'rvExperience'", RecyclerView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_teacher_empty_view, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.rvExperience = null;
    target.llEmptyView = null;
  }
}
