/*
 * Sets the single txtName field of the nested child view holder from the txt_name view of its row,
 * and clears it again on unbind, which may run only once.
 */
package com.garlanix.tg.ent.ui.children.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class AttendBeanCheckAdapter$ChildCheckAdapter$ChildCheckViewHolder_ViewBinding implements Unbinder {
  private AttendBeanCheckAdapter.ChildCheckAdapter.ChildCheckViewHolder target;

  @UiThread
  public AttendBeanCheckAdapter$ChildCheckAdapter$ChildCheckViewHolder_ViewBinding(
      AttendBeanCheckAdapter.ChildCheckAdapter.ChildCheckViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendBeanCheckAdapter.ChildCheckAdapter.ChildCheckViewHolder target = this.target;
    // Once target is nulled, a repeated unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
