/*
 * Wires OauthLoginFragment's views and clicks from a root view. The constructor looks up the
 * toolbar, the expiry hint and the login button, and gives the login and cancel views debounced
 * listeners that both call target.onClick. unbind reverses all of this and may run only once.
 */
package com.garlanix.tg.ent.ui.oauth.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.ent.R;

public class OauthLoginFragment_ViewBinding implements Unbinder {
  private OauthLoginFragment target;

  private View viewBtnLogin;

  private View viewTvCancelLogin;

  @UiThread
  public OauthLoginFragment_ViewBinding(final OauthLoginFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout or has the wrong view
    // type, so dropping one of these ids from the layout fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvExpiredHint = Utils.findRequiredViewAsType(source, R.id.tv_expired_hint, "field 'mTvExpiredHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
    // The debouncing listener ignores rapid repeat clicks, which limits duplicate presenter calls
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_login, "method 'onClick'");
    viewTvCancelLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OauthLoginFragment target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvExpiredHint = null;
    target.mBtnLogin = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvCancelLogin.setOnClickListener(null);
    viewTvCancelLogin = null;
  }
}
