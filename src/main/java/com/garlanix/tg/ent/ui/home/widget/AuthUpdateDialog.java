/*
 * Shows an authentication-status prompt built from the strings and flag passed to the constructor.
 * onCreate fills or hides each text view, and onAttachedToWindow fixes the window width. Each of
 * the three buttons dismisses the dialog first. The auth button then opens the given url in
 * CommonH5Activity, and the not-notify button stores true under NOTIFY_KEY in LocalStorage.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;

import app.storage.LocalStorage;

/**
 * 说明: 更新认证提示框
 */
public class AuthUpdateDialog extends Dialog {

    /**
     * Public, so callers can read the same LocalStorage key that the not-notify button writes.
     */
    public static final String NOTIFY_KEY = "auth_update_notify";

    @BindView(R.id.tv_auth_status) TextView mTvAuthStatus;
    @BindView(R.id.tv_fail_reason) TextView mTvFailReason;
    @BindView(R.id.tv_repeat_auth_hint) TextView mTvRepeatAuthHint;

    private String authStatus;
    private String failReason;
    private String url;
    /**
     * This flag can only turn the repeat-auth hint on. False leaves the view at whatever
     * visibility the layout gives it.
     */
    private boolean showRepeatAuthHint;

    public AuthUpdateDialog(@NonNull Context context, String authStatus, String failReason, String url, boolean showRepeatAuthHint) {
        super(context, R.style.dialog_common);
        this.authStatus = authStatus;
        this.failReason = failReason;
        this.url = url;
        this.showRepeatAuthHint = showRepeatAuthHint;
    }

    /**
     * Sets only the width, to 250 dp converted to pixels by DensityUtils.dp2px. The height is left
     * unchanged.
     */
    private void adjustWidth() {
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtils.dp2px(getContext(), 250.0F);
            window.setAttributes(lp);
        }
    }

    /**
     * The window exists by this point, so the width set here applies to the dialog as shown.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        adjustWidth();
    }

    @OnClick({R.id.btn_auth, R.id.iv_close, R.id.btn_not_notify})
    public void onClick(View view) {
        // Every button dismisses before the branch. The close icon does nothing more.
        dismiss();
        if (view.getId() == R.id.btn_auth) {
            CommonH5Activity.start(getContext(), url);
        } else if (view.getId() == R.id.btn_not_notify) {
            LocalStorage.getInstance().putBoolean(NOTIFY_KEY, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            // A transparent window background leaves only the layout's own shape visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_auth_update);
        ButterKnife.bind(this);
        // A null or empty string, as StringUtils.isEmpty decides, hides the view instead of
        // showing blank text.
        if (StringUtils.isEmpty(authStatus)) {
            mTvAuthStatus.setVisibility(View.GONE);
        } else {
            mTvAuthStatus.setVisibility(View.VISIBLE);
            mTvAuthStatus.setText(authStatus);
        }
        if (StringUtils.isEmpty(failReason)) {
            mTvFailReason.setVisibility(View.GONE);
        } else {
            mTvFailReason.setVisibility(View.VISIBLE);
            mTvFailReason.setText(failReason);
        }
        if (showRepeatAuthHint) {
            mTvRepeatAuthHint.setVisibility(View.VISIBLE);
        }
    }
}
