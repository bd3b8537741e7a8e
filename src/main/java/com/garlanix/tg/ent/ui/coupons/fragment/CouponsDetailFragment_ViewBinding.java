/*
 * Connects a CouponsDetailFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the matching fragment field. It also wires four tappable text views
 * to the fragment's single onViewClicked handler through debouncing listeners. unbind clears every
 * field and removes those four listeners, and it may be called only once per binding because it
 * nulls target and throws on a second call. The constructor needs the layout to exist already,
 * since any missing id or wrong view type stops binding with an exception.
 */
package com.garlanix.tg.ent.ui.coupons.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class CouponsDetailFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set in the constructor and cleared by unbind, which uses null here
   * to detect a repeated unbind.
   */
  private CouponsDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener it installed on this view. The other three
   * View fields below do the same for their buttons.
   */
  private View btnContinueView;

  private View btnShareView;

  private View btnStopView;

  private View couponPrintView;

  @UiThread
  public CouponsDetailFragment_ViewBinding(final CouponsDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the field in its message,
    // if the id is absent from source or the view is not of the given class. A layout edit that
    // drops or retypes one of these ids therefore fails at bind time rather than later as a null.
    target.ivMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'ivMainTitle'", ImageView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // toolbarDivider is bound as a plain View, so no type check applies to it.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.tvCouponsName = Utils.findRequiredViewAsType(source, R.id.tv_coupons_name, "field 'tvCouponsName'", TextView.class);
    target.tvManJian = Utils.findRequiredViewAsType(source, R.id.tv_man_jian, "field 'tvManJian'", TextView.class);
    target.tvCouponsTime = Utils.findRequiredViewAsType(source, R.id.tv_coupons_time, "field 'tvCouponsTime'", TextView.class);
    target.tvCouponsCount = Utils.findRequiredViewAsType(source, R.id.tv_coupons_count, "field 'tvCouponsCount'", TextView.class);
    target.tvCouponsOneCount = Utils.findRequiredViewAsType(source, R.id.tv_coupons_one_count, "field 'tvCouponsOneCount'", TextView.class);
    target.tvShowType = Utils.findRequiredViewAsType(source, R.id.tv_show_type, "field 'tvShowType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvLingquCount = Utils.findRequiredViewAsType(source, R.id.tv_lingqu_count, "field 'tvLingquCount'", TextView.class);
    target.tvUsedCount = Utils.findRequiredViewAsType(source, R.id.tv_used_count, "field 'tvUsedCount'", TextView.class);
    target.tvUnusedCount = Utils.findRequiredViewAsType(source, R.id.tv_unused_count, "field 'tvUnusedCount'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    // For clickable views the lookup and cast are split. findRequiredView gets the raw view and
    // castView checks its type for the field. The same raw view then receives the listener and is
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn_continue, "field 'tvBtnContinue' and method 'onViewClicked'");
    target.tvBtnContinue = Utils.castView(view, R.id.tv_btn_continue, "field 'tvBtnContinue'", TextView.class);
    btnContinueView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has finished
    // dispatching, so a fast double tap calls onViewClicked once. The fragment tells the four
    // buttons apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_share, "field 'tvBtnShare' and method 'onViewClicked'");
    target.tvBtnShare = Utils.castView(view, R.id.tv_btn_share, "field 'tvBtnShare'", TextView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_stop, "field 'tvBtnStop' and method 'onViewClicked'");
    target.tvBtnStop = Utils.castView(view, R.id.tv_btn_stop, "field 'tvBtnStop'", TextView.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_print, "field 'mCouponPrint' and method 'onViewClicked'");
    target.mCouponPrint = Utils.castView(view, R.id.tv_coupon_print, "field 'mCouponPrint'", TextView.class);
    couponPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    target.tvCouponsType = Utils.findRequiredViewAsType(source, R.id.tv_coupons_type, "field 'tvCouponsType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsDetailFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call even if a
    // step below throws.
    this.target = null;

    target.ivMainTitle = null;
    target.tvMainTitle = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.tvCouponsName = null;
    target.tvManJian = null;
    target.tvCouponsTime = null;
    target.tvCouponsCount = null;
    target.tvCouponsOneCount = null;
    target.tvShowType = null;
    target.tvCreateTime = null;
    target.tvTotalCount = null;
    target.tvLingquCount = null;
    target.tvUsedCount = null;
    target.tvUnusedCount = null;
    target.tvOrderCount = null;
    target.tvAllMoney = null;
    target.tvBtnContinue = null;
    target.tvBtnShare = null;
    target.tvBtnStop = null;
    target.mCouponPrint = null;
    target.llBottom = null;
    target.tvCouponsType = null;

    // Listeners are removed through the remembered views so clicks no longer reach the fragment
    // after unbinding. The fragment's own button fields are already null at this point, which is
    // why separate references are kept.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    couponPrintView.setOnClickListener(null);
    couponPrintView = null;
  }
}
