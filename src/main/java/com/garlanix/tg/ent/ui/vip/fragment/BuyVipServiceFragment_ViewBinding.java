/*
 * Connects the purchase fragment to its layout: each view field is looked up by id and checked
 * against its declared type, and five clickable views get debounced listeners that all forward to
 * onViewClicked, which tells them apart by id. unbind reverses this, nulling the fields, detaching
 * every listener and dropping its own references; it works only once. The fragment must be bound
 * before its handlers touch any field.
 */
package com.garlanix.tg.ent.ui.vip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class BuyVipServiceFragment_ViewBinding implements Unbinder {
  private BuyVipServiceFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View storeLayoutView;

  private View payButtonView;

  private View subCameraView;

  private View addCameraView;

  private View deleteLayoutView;

  /**
   * Lookups run in the given source view, so the fragment's layout must already be inflated into
   * it.
   */
  @UiThread
  public BuyVipServiceFragment_ViewBinding(final BuyVipServiceFragment target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup and its listener setup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivServiceImg = Utils.findRequiredViewAsType(source, R.id.iv_service_img, "field 'ivServiceImg'", ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // Found as a plain View first so the same object can be cast for the field and also given a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_service_store_layout, "field 'llServiceStoreLayout' and method 'onViewClicked'");
    target.llServiceStoreLayout = Utils.castView(view, R.id.ll_service_store_layout, "field 'llServiceStoreLayout'", LinearLayout.class);
    storeLayoutView = view;
    // Debouncing drops a tap that follows another one too quickly, so one press cannot open the
    // picker or submit an order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCameraCount = Utils.findRequiredViewAsType(source, R.id.tv_camera_count, "field 'tvCameraCount'", TextView.class);
    target.llServiceCameraLayout = Utils.findRequiredViewAsType(source, R.id.ll_service_camera_layout, "field 'llServiceCameraLayout'", LinearLayout.class);
    target.tvPayTypeWeixin = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_weixin, "field 'tvPayTypeWeixin'", ImageView.class);
    target.llPayTypeWeixin = Utils.findRequiredViewAsType(source, R.id.ll_pay_type_weixin, "field 'llPayTypeWeixin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_pay, "field 'tvBtnPay' and method 'onViewClicked'");
    target.tvBtnPay = Utils.castView(view, R.id.tv_btn_pay, "field 'tvBtnPay'", TextView.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTipLayout = Utils.findRequiredViewAsType(source, R.id.ll_tip_layout, "field 'llTipLayout'", LinearLayout.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    // The minus, plus and tips-close buttons bind only the click method, with no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_sub_camera, "method 'onViewClicked'");
    subCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_camera, "method 'onViewClicked'");
    addCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_delete_layout, "method 'onViewClicked'");
    deleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipServiceFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds its views after unbinding.
    target.toolbar = null;
    target.ivServiceImg = null;
    target.tvServiceName = null;
    target.tvServicePrice = null;
    target.tvStoreName = null;
    target.llServiceStoreLayout = null;
    target.tvCameraCount = null;
    target.llServiceCameraLayout = null;
    target.tvPayTypeWeixin = null;
    target.llPayTypeWeixin = null;
    target.tvBtnPay = null;
    target.llTipLayout = null;
    target.tvActivityTitle = null;

    // Each listener holds the fragment, so it is detached before the view reference is dropped.
    storeLayoutView.setOnClickListener(null);
    storeLayoutView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    subCameraView.setOnClickListener(null);
    subCameraView = null;
    addCameraView.setOnClickListener(null);
    addCameraView = null;
    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
  }
}
