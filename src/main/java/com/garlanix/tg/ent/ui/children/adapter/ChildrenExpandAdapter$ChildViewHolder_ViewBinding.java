/*
 * Fills a ChildrenExpandAdapter.ChildViewHolder with the views of one inflated child row. The
 * constructor looks up six views by id in source and stores them in the holder's fields, and
 * unbind sets those fields back to null. Each binding instance can be unbound only once.
 */
package com.garlanix.tg.ent.ui.children.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ChildrenExpandAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ChildrenExpandAdapter.ChildViewHolder target;

  @UiThread
  public ChildrenExpandAdapter$ChildViewHolder_ViewBinding(
      ChildrenExpandAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the quoted field if the id is not
    // found under source or the view is of another class, so the child row layout must contain all
    // six ids.
    target.childHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'childHeader'", ImageView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'childName'", TextView.class);
    target.childGender = Utils.findRequiredViewAsType(source, R.id.tv_child_gender, "field 'childGender'", TextView.class);
    target.childSchoolGrade = Utils.findRequiredViewAsType(source, R.id.tv_child_school_grade, "field 'childSchoolGrade'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildrenExpandAdapter.ChildViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbinding twice is reported instead
    // of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childHeader = null;
    target.childName = null;
    target.childGender = null;
    target.childSchoolGrade = null;
    target.tvPhone = null;
    target.tvPeriod = null;
  }
}
