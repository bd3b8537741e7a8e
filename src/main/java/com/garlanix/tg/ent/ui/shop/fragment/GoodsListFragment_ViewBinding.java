/*
 * Binds GoodsListFragment's sticky container and hint text views, found in the given source view,
 * and routes clicks on the open-VIP button to its onClick. unbind reverses this.
 */
package com.garlanix.tg.ent.ui.shop.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  private View openVipButton;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type.
    target.mStickyContainer = Utils.findRequiredViewAsType(source, R.id.rl_sticky_container, "field 'mStickyContainer'", RelativeLayout.class);
    target.mTvVipHint = Utils.findRequiredViewAsType(source, R.id.tv_vip_hint, "field 'mTvVipHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "method 'onClick'");
    openVipButton = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickyContainer = null;
    target.mTvVipHint = null;

    // The listener is removed so the button no longer holds the fragment.
    openVipButton.setOnClickListener(null);
    openVipButton = null;
  }
}
