/*
 * Binds CouponsListFragment to its layout. The constructor fills llTipLayout and routes clicks on
 * the tip's close view to onViewClicked through a debouncing listener. unbind, allowed once,
 * clears the field and detaches that listener.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CouponsListFragment_ViewBinding implements Unbinder {
  private CouponsListFragment target;

  private View deleteLayoutView;

  @UiThread
  public CouponsListFragment_ViewBinding(final CouponsListFragment target, View source) {
    this.target = target;

    target.llTipLayout = Utils.findRequiredViewAsType(source, R.id.ll_tip_layout, "field 'llTipLayout'", LinearLayout.class);
    View view;
    // The close view has no fragment field, so deleteLayoutView is the only reference unbind has
    // for removing its listener. A missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_btn_delete_layout, "method 'onViewClicked'");
    deleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTipLayout = null;

    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
  }
}
