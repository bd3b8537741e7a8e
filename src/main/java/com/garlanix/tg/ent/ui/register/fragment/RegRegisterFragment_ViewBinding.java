/*
 * Binds the sign-up fragment's fourteen fields to views in a layout and routes clicks from five
 * views (send code, show password, service terms, report and confirm) to the fragment's
 * onViewClicked. The views that carry listeners are kept in fields so unbind() can detach them.
 * unbind() also nulls every bound field on the fragment, which is why the fragment's timer
 * callbacks test the send label for null. A second unbind() throws.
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
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.PasswordLevelView;

public class RegRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); a null here marks the binding as already released.
   */
  private RegRegisterFragment target;

  /**
   * Kept only so unbind() can remove its listener; the other four View fields serve the same
   * purpose.
   */
  private View viewSendVerifyCode;

  private View viewIvShow;

  private View viewService;

  private View viewReport;

  private View viewConfirm;

  @UiThread
  public RegRegisterFragment_ViewBinding(final RegRegisterFragment target, View source) {
    this.target = target;

    // Shared by the views that are both stored in a field and given a listener.
    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    // A view that is both a field and a click target is found once, cast to the field's type with
    // castView, and then given a listener. The description names both uses for the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'mTvSendVerifyCode' and method 'onViewClicked'");
    target.mTvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'mTvSendVerifyCode'", TextView.class);
    viewSendVerifyCode = view;
    // Debouncing drops fast repeat taps; the fragment's switch separates the five sources by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onViewClicked'");
    target.mIvShow = Utils.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
    viewIvShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCheckBoxPolicy = Utils.findRequiredViewAsType(source, R.id.check_box_policy, "field 'mCheckBoxPolicy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'mTxtToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.edInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'edInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The strength bar is bound as PasswordLevelView, so the view at this id must be of that class
    // or the lookup throws.
    target.mPasswordLevel = Utils.findRequiredViewAsType(source, R.id.password_level, "field 'mPasswordLevel'", PasswordLevelView.class);
    // The confirm container has no field; only its clicks are wired, and they reach
    // submitRegister() through the fragment's switch.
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
    RegRegisterFragment target = this.target;
    // Calling unbind() twice throws here, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerifyCode = null;
    target.mTvSendVerifyCode = null;
    target.mEtPassword = null;
    target.mIvShow = null;
    target.mCheckBoxPolicy = null;
    target.mTvService = null;
    target.mProgressBar = null;
    target.mTxtToolbarTitle = null;
    target.mToolbar = null;
    target.tvConfirm = null;
    target.edInviteCode = null;
    target.tvReport = null;
    target.mPasswordLevel = null;

    // Listeners are detached after the fields are nulled; each one captured the fragment, so
    // leaving them would keep it reachable from the views.
    viewSendVerifyCode.setOnClickListener(null);
    viewSendVerifyCode = null;
    viewIvShow.setOnClickListener(null);
    viewIvShow = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
