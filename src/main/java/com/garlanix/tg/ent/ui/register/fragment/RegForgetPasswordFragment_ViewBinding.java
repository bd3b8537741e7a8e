/*
 * Connects RegForgetPasswordFragment to its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's field, and routes clicks on the send-code, show-password
 * and confirm views to onViewClicked. unbind reverses this once: it clears those fields and
 * listeners, so fragment code that may run afterwards, such as the countdown callbacks, has to
 * treat them as possibly null.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.view.View;
import android.webkit.WebView;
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
import com.garlanix.tg.ent.common.widget.PasswordLevelView;

public class RegForgetPasswordFragment_ViewBinding implements Unbinder {
    private RegForgetPasswordFragment target;

    /**
     * The click sources are kept here only so that unbind can remove their listeners; the confirm
     * view has no field in the fragment.
     */
    private View viewConfirm;
    private View viewShow;
    private View viewSendVerifyCode;

    @UiThread
    public RegForgetPasswordFragment_ViewBinding(final RegForgetPasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // a different type, so a layout mismatch fails at binding time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names the field and the method together.
        view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'mTvSendVerifyCode' and method 'onViewClicked'");
        target.mTvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'mTvSendVerifyCode'", TextView.class);
        viewSendVerifyCode = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_show, "field 'mIvShow' and method 'onViewClicked'");
        target.mIvShow = Utils.castView(view, R.id.iv_show, "field 'mIvShow'", ImageView.class);
        viewShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.mPasswordLevel = Utils.findRequiredViewAsType(source, R.id.password_level, "field 'mPasswordLevel'", PasswordLevelView.class);
        target.relWeb = Utils.findRequiredViewAsType(source, R.id.rel_web, "field 'relWeb'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // rl_confirm is bound for its click only; the fragment tells it apart by id inside
        // onViewClicked.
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
        RegForgetPasswordFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mEtPhone = null;
        target.mEtVerifyCode = null;
        target.mTvSendVerifyCode = null;
        target.mEtPassword = null;
        target.mIvShow = null;
        target.mProgressBar = null;
        target.tvConfirm = null;
        target.mPasswordLevel = null;
        target.relWeb = null;
        target.webView = null;

        // Removing the listeners stops late clicks from reaching a fragment whose view fields are
        // now null.
        viewSendVerifyCode.setOnClickListener(null);
        viewSendVerifyCode = null;
        viewShow.setOnClickListener(null);
        viewShow = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
