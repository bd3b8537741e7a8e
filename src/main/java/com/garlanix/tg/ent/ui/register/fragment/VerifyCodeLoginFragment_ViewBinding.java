/*
 * ButterKnife binding for VerifyCodeLoginFragment. The constructor looks up each bound view in the
 * inflated layout, casts it into the matching fragment field and attaches debouncing click
 * listeners that route both the send-code label and the confirm container to onViewClicked. unbind
 * reverses this by nulling the fragment's view fields and detaching the listeners, so fragment
 * code running later sees null views. It can run only once per binding.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class VerifyCodeLoginFragment_ViewBinding implements Unbinder {
  private VerifyCodeLoginFragment target;

  private View viewSendVerifyCode;

  private View viewConfirm;

  @UiThread
  public VerifyCodeLoginFragment_ViewBinding(final VerifyCodeLoginFragment target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    // The send-code view is both a field and a click target, so it is fetched once untyped, kept
    // for unbinding and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'mTvSendVerifyCode' and method 'onViewClicked'");
    target.mTvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'mTvSendVerifyCode'", TextView.class);
    viewSendVerifyCode = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'mTvLoginAgreement'", TextView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvLogin'", TextView.class);
    target.mIvLogoBg = Utils.findRequiredViewAsType(source, R.id.iv_logo_bg, "field 'mIvLogoBg'", ImageView.class);
    target.relWeb = Utils.findRequiredViewAsType(source, R.id.rel_web, "field 'relWeb'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // rl_confirm has no field; only its view is kept so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    VerifyCodeLoginFragment target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerifyCode = null;
    target.mTvSendVerifyCode = null;
    target.mProgressBar = null;
    target.mToolbar = null;
    target.mTvLoginAgreement = null;
    target.mTvLogin = null;
    target.mIvLogoBg = null;
    target.relWeb = null;
    target.webView = null;
    target.cbAgree = null;

    // Removing the listeners stops the views from holding references back to the fragment through
    // the anonymous listener classes.
    viewSendVerifyCode.setOnClickListener(null);
    viewSendVerifyCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
