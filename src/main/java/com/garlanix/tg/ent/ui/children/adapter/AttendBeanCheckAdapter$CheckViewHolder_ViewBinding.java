/*
 * Binds the four view fields of AttendBeanCheckAdapter.CheckViewHolder to views found by id inside
 * the row view, and sets them back to null on unbind. The constructor fills the fields, and unbind
 * may then run only once for each binding.
 */
package com.garlanix.tg.ent.ui.children.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AttendBeanCheckAdapter$CheckViewHolder_ViewBinding implements Unbinder {
  private AttendBeanCheckAdapter.CheckViewHolder target;

  @UiThread
  public AttendBeanCheckAdapter$CheckViewHolder_ViewBinding(AttendBeanCheckAdapter.CheckViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the row
    // view or the view has the wrong class, so the row layout must keep all four ids with these
    // types.
    target.tvCareType = Utils.findRequiredViewAsType(source, R.id.tv_care_type, "field 'tvCareType'", TextView.class);
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'tvChecked'", TextView.class);
    target.txtUnchecked = Utils.findRequiredViewAsType(source, R.id.txt_unchecked, "field 'txtUnchecked'", TextView.class);
    target.recyclerViewChild = Utils.findRequiredViewAsType(source, R.id.recycler_view_child, "field 'recyclerViewChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendBeanCheckAdapter.CheckViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCareType = null;
    target.tvChecked = null;
    target.txtUnchecked = null;
    target.recyclerViewChild = null;
  }
}
