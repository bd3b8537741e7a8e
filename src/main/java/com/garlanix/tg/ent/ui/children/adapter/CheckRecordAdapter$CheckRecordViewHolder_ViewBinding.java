/*
 * Fills the date, time, attend-mode and dot fields of CheckRecordAdapter.CheckRecordViewHolder
 * from views in its row, and clears them on unbind, which may run only once.
 */
package com.garlanix.tg.ent.ui.children.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CheckRecordAdapter$CheckRecordViewHolder_ViewBinding implements Unbinder {
  private CheckRecordAdapter.CheckRecordViewHolder target;

  @UiThread
  public CheckRecordAdapter$CheckRecordViewHolder_ViewBinding(
      CheckRecordAdapter.CheckRecordViewHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.attendMode = Utils.findRequiredViewAsType(source, R.id.tv_attend_mode, "field 'attendMode'", TextView.class);
    // viewDot is looked up as a plain View, because the adapter changes only its background.
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRecordAdapter.CheckRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above.
    this.target = null;

    target.txtDate = null;
    target.txtTime = null;
    target.attendMode = null;
    target.viewDot = null;
  }
}
