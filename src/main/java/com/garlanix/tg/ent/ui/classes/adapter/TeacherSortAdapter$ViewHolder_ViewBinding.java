/*
 * Fills the six view fields of TeacherSortAdapter.ViewHolder from a row view and clears them again
 * on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws when the
 * id is missing or the view has the wrong type; the quoted field name is used in that error
 * message.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class TeacherSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, where it becomes null to mark the bindings as cleared.
   */
  private TeacherSortAdapter.ViewHolder target;

  @UiThread
  public TeacherSortAdapter$ViewHolder_ViewBinding(TeacherSortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.imgStaffHeader = Utils.findRequiredViewAsType(source, R.id.img_staff_header, "field 'imgStaffHeader'", ImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvStaffRole = Utils.findRequiredViewAsType(source, R.id.tv_staff_role, "field 'tvStaffRole'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_image_select, "field 'ivSelect'", ImageView.class);
    target.mStaffStatus = Utils.findRequiredViewAsType(source, R.id.tv_staff_status, "field 'mStaffStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSortAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later call fails at the check
    // above.
    this.target = null;

    target.tvLetter = null;
    target.imgStaffHeader = null;
    target.tvStaffName = null;
    target.tvStaffRole = null;
    target.ivSelect = null;
    target.mStaffStatus = null;
  }
}
