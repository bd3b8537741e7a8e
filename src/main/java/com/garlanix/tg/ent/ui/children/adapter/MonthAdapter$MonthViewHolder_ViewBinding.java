/*
 * Fills a MonthAdapter.MonthViewHolder with the number text, its layout and the dot view of one
 * day cell. unbind sets all three fields back to null.
 */
package com.garlanix.tg.ent.ui.children.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class MonthAdapter$MonthViewHolder_ViewBinding implements Unbinder {
  private MonthAdapter.MonthViewHolder target;

  @UiThread
  public MonthAdapter$MonthViewHolder_ViewBinding(MonthAdapter.MonthViewHolder target, View source) {
    this.target = target;

    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.layoutNumber = Utils.findRequiredViewAsType(source, R.id.layout_number, "field 'layoutNumber'", LinearLayout.class);
    // The dot is looked up with findRequiredView and no type check, because the holder stores it
    // as a plain View.
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthAdapter.MonthViewHolder target = this.target;
    // The target is cleared before the fields are, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNumber = null;
    target.layoutNumber = null;
    target.viewDot = null;
  }
}
