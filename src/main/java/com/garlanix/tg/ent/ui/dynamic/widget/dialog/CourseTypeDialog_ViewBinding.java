/*
 * Connects the two view fields of CourseTypeDialog to views found by id, and clears them on
 * unbind. ButterKnife.bind, called in the dialog's onCreate, looks this class up and creates it.
 */
package com.garlanix.tg.ent.ui.dynamic.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CourseTypeDialog_ViewBinding implements Unbinder {
  private CourseTypeDialog target;

  @UiThread
  public CourseTypeDialog_ViewBinding(CourseTypeDialog target) {
    // Uses the window's decor view as the search root, so it must run after setContentView. A
    // missing id makes findRequiredViewAsType throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTypeDialog_ViewBinding(CourseTypeDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDialogContainer = Utils.findRequiredViewAsType(source, R.id.ll_dialog_container, "field 'mDialogContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTypeDialog target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDialogContainer = null;
  }
}
