/*
 * Connects OperateDataFragment to its inflated layout. The constructor fills four view fields and
 * routes clicks on the change-date button to the fragment's no-argument onViewClicked(). unbind()
 * may be called once; it clears those fields and the button's listener.
 */
package com.garlanix.tg.ent.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class OperateDataFragment_ViewBinding implements Unbinder {
  private OperateDataFragment target;

  private View tvBtnChangeDateView;

  @UiThread
  public OperateDataFragment_ViewBinding(final OperateDataFragment target, View source) {
    this.target = target;

    View view;
    target.tvOperateDate = Utils.findRequiredViewAsType(source, R.id.tv_operate_date, "field 'tvOperateDate'", TextView.class);
    target.tvOperateType = Utils.findRequiredViewAsType(source, R.id.tv_operate_type, "field 'tvOperateType'", TextView.class);
    target.llHeadHeight = Utils.findRequiredViewAsType(source, R.id.ll_head_height, "field 'llHeadHeight'", LinearLayout.class);
    // The button needs both a field and a listener, so it is found untyped, cast, and kept in
    // tvBtnChangeDateView for unbind().
    view = Utils.findRequiredView(source, R.id.tv_btn_change_date, "field 'tvBtnChangeDate' and method 'onViewClicked'");
    target.tvBtnChangeDate = Utils.castView(view, R.id.tv_btn_change_date, "field 'tvBtnChangeDate'", TextView.class);
    tvBtnChangeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped, since the fragment's handler takes no argument and serves
        // only this button.
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears this.target first, so a repeated call throws. It then nulls the fields and removes the
   * listener, which captures the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    OperateDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperateDate = null;
    target.tvOperateType = null;
    target.llHeadHeight = null;
    target.tvBtnChangeDate = null;

    tvBtnChangeDateView.setOnClickListener(null);
    tvBtnChangeDateView = null;
  }
}
