/*
 * Connects HomeFragment's view fields to the views in its layout and later clears them. The
 * constructor must run once the layout exists. After unbind the fields are null, and a second
 * unbind throws.
 */
package com.garlanix.tg.ent.ui.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.home.widget.DragImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the stated
    // class, so a layout change fails here rather than later.
    target.mHomeContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'mHomeContainer'", RelativeLayout.class);
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'mRecommend'", DragImageView.class);
    target.mMenuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'mMenuList'", RecyclerView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is nulled before the fields are cleared, so this check turns a repeated unbind
    // into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeContainer = null;
    target.mRecommend = null;
    target.mMenuList = null;
    target.viewStatus = null;
  }
}
