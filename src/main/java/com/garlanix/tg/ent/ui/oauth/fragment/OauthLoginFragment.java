/*
 * Confirmation screen for an authorization login identified by oauthNumber, which initData reads
 * from the fragment arguments. Tapping login sends the number to the presenter if a session is
 * logged in, or opens RegLoginActivity otherwise. Tapping cancel asks the presenter to delete the
 * number. The presenter answers through onOauthResult and onDeleteResult, which show a toast, mark
 * the request as expired, or close the activity.
 */
package com.garlanix.tg.ent.ui.oauth.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.register.activity.RegLoginActivity;
import com.pelratro.soft.httplibrary.bean.Result;

import app.session.SessionManager;
import app.oauth.contract.OauthContract;
import app.oauth.presenter.OauthPresenterImpl;

/**
 * 功    能: 授权登录
 */

public class OauthLoginFragment extends LazyFragment<OauthPresenterImpl> implements OauthContract.OauthView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_expired_hint)
    TextView mTvExpiredHint;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    /** 授权号码 */
    private String oauthNumber;

    public static OauthLoginFragment newInstance(Bundle extras) {
        OauthLoginFragment fragment = new OauthLoginFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oauth_login;
    }

    @Override
    protected void initViews() {
        // Injection fills the presenter field that onClick later calls.
        createComponent().inject(OauthLoginFragment.this);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, "登录确认");
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        // getString returns null when the arguments lack an oauthNumber key; that null is then
        // passed to the presenter as is.
        oauthNumber = bundle.getString("oauthNumber");
    }

    @OnClick({R.id.btn_login, R.id.tv_cancel_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (SessionManager.getInstance().isLoggedIn()) {
                    presenter.oauthLogin(oauthNumber);
                } else {
                    // No request is sent in this branch; oauthNumber stays in the field and is
                    // used again on a later tap.
                    startActivity(RegLoginActivity.getStartIntent(getActivity()));
                }
                break;
            case R.id.tv_cancel_login:
                presenter.deleteOauthNumber(oauthNumber);
                break;
        }
    }

    @Override
    public void onOauthResult(boolean isSuccess, Result result, String failTip) {
        // isSuccess reports whether the call completed, and result then carries the server's
        // verdict. Code 400 is handled as an expired request: the hint is shown and the login
        // button is disabled so the request cannot be sent again.
        if (isSuccess) {
            if (result.isSuccess()) {
                showLongToast("登录成功！");
                getActivity().finish();
            } else if (result.getCode() == 400) {
                mTvExpiredHint.setVisibility(View.VISIBLE);
                mBtnLogin.setEnabled(false);
            } else {
                showLongToast(result.getMessage());
            }
        } else {
            showLongToast(failTip);
        }
    }
    @Override
    public void onDeleteResult(boolean isSuccess, String failTip) {
        if (isSuccess) {
            showLongToast("您已取消登录");
            getActivity().finish();
        } else {
            showLongToast(failTip);
        }
    }
}
