/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by resource id,
 * stores twelve of them in the fragment's fields and attaches debounced click listeners to sixteen
 * views. Every listener forwards to the fragment's single onViewClicked(View), so that method
 * tells the clicks apart by the view it receives. The private View fields exist only so that
 * unbind() can detach those listeners. unbind() may run once per binding; after it the fragment's
 * bound fields are null.
 */
package com.garlanix.tg.ent.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these sixteen fields holds a view that got a click listener, whether or not the
   * fragment also has a field for it; unbind() uses them to remove the listeners.
   */
  private View tvBtnCopyView;

  private View rlMerchantStatusView;

  private View layoutMyInfoView;

  private View layoutWalletView;

  private View layoutSettingView;

  private View layoutScanView;

  private View layoutQuestionView;

  private View layoutConnectionView;

  private View tvBtnInviteView;

  private View layoutCommissionView;

  private View ivQrCodeView;

  private View layoutOrderView;

  private View layoutAddressView;

  private View layoutQueContractView;

  private View layoutInviteCodeView;

  private View layoutContractView;

  /**
   * Must run on the UI thread, since it reads and mutates views. Any required id missing from
   * source, or bound to a view of the wrong type, makes a Utils lookup throw, so layout and
   * bindings have to match.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does lookup and cast in one step; the quoted text only names the
    // field in the error raised when the lookup fails.
    target.getTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'getTvName'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_msg_count, "field 'mMsgCount'", TextView.class);
    target.llInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    // Clickable fields take two steps, find then cast, because the same untyped view is needed
    // both for the field and for the listener and its private field below.
    view = Utils.findRequiredView(source, R.id.tv_btn_copy, "field 'tvBtnCopy' and method 'onViewClicked'");
    target.tvBtnCopy = Utils.castView(view, R.id.tv_btn_copy, "field 'tvBtnCopy'", TextView.class);
    tvBtnCopyView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread re-enables them, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The captured target is the constructor parameter, not this.target, so the listener keeps
        // the fragment reachable until unbind() removes it.
        target.onViewClicked(v);
      }
    });
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvMerchantStatus = Utils.findRequiredViewAsType(source, R.id.tv_merchant_status, "field 'tvMerchantStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_merchant_status, "field 'mRlMerchantStatus' and method 'onViewClicked'");
    target.mRlMerchantStatus = Utils.castView(view, R.id.rl_merchant_status, "field 'mRlMerchantStatus'", RelativeLayout.class);
    rlMerchantStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast and no listener.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // From here on the views get only a listener; the fragment has no fields for them, which is
    // why the message names just the method.
    view = Utils.findRequiredView(source, R.id.layout_my_info, "method 'onViewClicked'");
    layoutMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wallet, "method 'onViewClicked'");
    layoutWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onViewClicked'");
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onViewClicked'");
    layoutScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_question, "method 'onViewClicked'");
    layoutQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_connection, "method 'onViewClicked'");
    layoutConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The invite button is bound for clicks only, unlike tvBtnCopy, which is also cast into a
    // fragment field.
    view = Utils.findRequiredView(source, R.id.tv_btn_invite, "method 'onViewClicked'");
    tvBtnInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_commission, "method 'onViewClicked'");
    layoutCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The QR code image is handled like the layouts: click only, no ImageView field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClicked'");
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order, "method 'onViewClicked'");
    layoutOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_que_contract, "method 'onViewClicked'");
    layoutQueContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite_code, "method 'onViewClicked'");
    layoutInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contract, "method 'onViewClicked'");
    layoutContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind() twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be released along with the fragment's old layout; code in the
    // fragment that touches them after unbind gets null.
    target.getTvName = null;
    target.imgHeader = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mMsgCount = null;
    target.llInviteCode = null;
    target.tvInviteCode = null;
    target.tvBtnCopy = null;
    target.tvCommission = null;
    target.tvMerchantStatus = null;
    target.mRlMerchantStatus = null;
    target.viewStatus = null;

    // Listeners are removed, not just dropped, because each one captures the fragment and would
    // otherwise keep it alive as long as the view exists.
    tvBtnCopyView.setOnClickListener(null);
    tvBtnCopyView = null;
    rlMerchantStatusView.setOnClickListener(null);
    rlMerchantStatusView = null;
    layoutMyInfoView.setOnClickListener(null);
    layoutMyInfoView = null;
    layoutWalletView.setOnClickListener(null);
    layoutWalletView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    layoutScanView.setOnClickListener(null);
    layoutScanView = null;
    layoutQuestionView.setOnClickListener(null);
    layoutQuestionView = null;
    layoutConnectionView.setOnClickListener(null);
    layoutConnectionView = null;
    tvBtnInviteView.setOnClickListener(null);
    tvBtnInviteView = null;
    layoutCommissionView.setOnClickListener(null);
    layoutCommissionView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    layoutOrderView.setOnClickListener(null);
    layoutOrderView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutQueContractView.setOnClickListener(null);
    layoutQueContractView = null;
    layoutInviteCodeView.setOnClickListener(null);
    layoutInviteCodeView = null;
    // Last of the sixteen detachments; a listener added in the constructor without a matching pair
    // here would keep referencing the fragment.
    layoutContractView.setOnClickListener(null);
    layoutContractView = null;
  }
}
