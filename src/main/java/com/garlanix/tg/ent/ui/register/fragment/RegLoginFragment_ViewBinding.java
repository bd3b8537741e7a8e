/*
 * Binds a login fragment's views and clicks to a layout. The constructor looks up each required
 * view by id in the source view, writes eight of them into the fragment's fields, and attaches
 * debouncing click listeners to five views. All five listeners forward to the fragment's single
 * onViewClicked handler. The views that carry listeners are also kept here, because unbind() must
 * later clear those listeners and null out the fragment's fields. unbind() may run only once per
 * binding; a second call throws.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class RegLoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind() sets it to null, and that null is how a repeated
   * unbind() is detected.
   */
  private RegLoginFragment target;

  /**
   * Held only so unbind() can detach its click listener; the other four View fields below serve
   * the same purpose.
   */
  private View viewIvShow;

  private View viewForgetPassword;

  private View viewLogin;

  private View viewCreateAccount;

  private View viewVerifyCodeLogin;

  @UiThread
  public RegLoginFragment_ViewBinding(final RegLoginFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because such a view may be both cast into a fragment field
    // and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the description string names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onViewClicked'");
    target.mIvShow = Utils.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    viewIvShow = view;
    // Debouncing drops rapid repeat taps; the fragment tells the five click sources apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.ivLogoBg = Utils.findRequiredViewAsType(source, R.id.iv_logo_bg, "field 'ivLogoBg'", ImageView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.mTvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'mTvLoginAgreement'", TextView.class);
    // The forget-password, login, create-account and verify-code-login views only get a listener;
    // the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_account, "method 'onViewClicked'");
    viewCreateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_code_login, "method 'onViewClicked'");
    viewVerifyCodeLogin = view;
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
    RegLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above throws on any later call.
    this.target = null;

    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mProgressBar = null;
    target.mIvShow = null;
    target.tvLogin = null;
    target.ivLogoBg = null;
    target.cbAgree = null;
    target.mTvLoginAgreement = null;

    // Listeners are removed after the fields are nulled; each anonymous listener captured the
    // fragment, so leaving them on the views would keep it reachable from those views.
    viewIvShow.setOnClickListener(null);
    viewIvShow = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewCreateAccount.setOnClickListener(null);
    viewCreateAccount = null;
    viewVerifyCodeLogin.setOnClickListener(null);
    viewVerifyCodeLogin = null;
  }
}
