/*
 * Links ChildListHolder's childName field to the tv_child_name view in the row.
 * Utils.findRequiredViewAsType fails if that view is missing or not a TextView. unbind clears the
 * field and may run only once.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class ChildListAdapter$ChildListHolder_ViewBinding implements Unbinder {
  private ChildListAdapter.ChildListHolder target;

  @UiThread
  public ChildListAdapter$ChildListHolder_ViewBinding(ChildListAdapter.ChildListHolder target, View source) {
    this.target = target;

    target.childName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'childName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildListAdapter.ChildListHolder target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childName = null;
  }
}
