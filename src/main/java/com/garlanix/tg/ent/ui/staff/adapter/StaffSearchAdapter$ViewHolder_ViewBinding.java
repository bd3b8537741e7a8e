/*
 * Binds the five views of one staff search row to a StaffSearchAdapter.ViewHolder and later
 * releases them. The constructor finds each view by id in the row and stores it in the holder's
 * matching field. unbind nulls those fields and works once per binding.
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

public class StaffSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaffSearchAdapter.ViewHolder target;

  @UiThread
  public StaffSearchAdapter$ViewHolder_ViewBinding(StaffSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view is not
    // of the requested type.
    target.imgStaffHeader = Utils.findRequiredViewAsType(source, R.id.img_staff_header, "field 'imgStaffHeader'", ImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvStaffRole = Utils.findRequiredViewAsType(source, R.id.tv_staff_role, "field 'tvStaffRole'", TextView.class);
    target.imageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'imageMessage'", ImageView.class);
    target.imagePhone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'imagePhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffSearchAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStaffHeader = null;
    target.tvStaffName = null;
    target.tvStaffRole = null;
    target.imageMessage = null;
    target.imagePhone = null;
  }
}
