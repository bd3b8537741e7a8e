/*
 * Fills a ChildrenExpandAdapter.GroupViewHolder with the name, count and expand-arrow views of one
 * group header row, and clears those three fields again on unbind.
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

public class ChildrenExpandAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ChildrenExpandAdapter.GroupViewHolder target;

  @UiThread
  public ChildrenExpandAdapter$GroupViewHolder_ViewBinding(
      ChildrenExpandAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupCount'", TextView.class);
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.img_group_expand, "field 'imgExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildrenExpandAdapter.GroupViewHolder target = this.target;
    // The target is dropped before the fields are cleared, so a repeated unbind lands here and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.tvGroupCount = null;
    target.imgExpand = null;
  }
}
