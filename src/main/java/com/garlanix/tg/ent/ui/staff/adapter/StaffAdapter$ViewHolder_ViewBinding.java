/*
 * Wires a StaffAdapter row holder to its layout. The constructor finds the letter, name, role and
 * status TextViews and the avatar and default-link-man ImageViews by id and assigns them to the
 * holder. findRequiredViewAsType throws an exception naming the field if an id is absent or has
 * another view type. unbind nulls all six fields.
 */
package com.garlanix.tg.ent.ui.staff.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class StaffAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaffAdapter.ViewHolder target;

  @UiThread
  public StaffAdapter$ViewHolder_ViewBinding(StaffAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.imgStaffHeader = Utils.findRequiredViewAsType(source, R.id.img_staff_header, "field 'imgStaffHeader'", ImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvStaffRole = Utils.findRequiredViewAsType(source, R.id.tv_staff_role, "field 'tvStaffRole'", TextView.class);
    target.defaultLinkMan = Utils.findRequiredViewAsType(source, R.id.iv_default_linkman, "field 'defaultLinkMan'", ImageView.class);
    target.mStaffStatus = Utils.findRequiredViewAsType(source, R.id.tv_staff_status, "field 'mStaffStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffAdapter.ViewHolder target = this.target;
    // Clearing works once; a second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLetter = null;
    target.imgStaffHeader = null;
    target.tvStaffName = null;
    target.tvStaffRole = null;
    target.defaultLinkMan = null;
    target.mStaffStatus = null;
  }
}
