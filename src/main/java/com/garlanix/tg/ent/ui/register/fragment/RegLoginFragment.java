/*
 * Signs a user in with phone and password once both are filled and the agreement box is ticked.
 * The phone and password saved in LocalStorage prefill the form, and the other buttons open
 * SMS-code login, registration or the forget-password page. When the presenter reports a
 * successful login with a weak password, the login info is held back, the phone is stored, and a
 * dialog offers to start the modify-password page (type 2) for a result. Only a RESULT_OK from
 * that page saves the held info and completes the login; cancelling the dialog logs out.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.login.UserLoginInfo;
import app.account.presenter.PasswordLoginPresenterImpl;
import app.session.SessionManager;
import app.storage.LocalStorage;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.PasswordStrengthChecker;
import com.garlanix.tg.ent.common.utils.SecurityUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.ui.dynamichost.DynamicHostActivity;
import com.garlanix.tg.ent.ui.register.activity.RegForgetPasswordActivity;
import com.garlanix.tg.ent.ui.register.activity.RegRegisterActivity;
import com.garlanix.tg.ent.ui.register.activity.VerifyCodeLoginActivity;
import ui.contract.PasswordLoginContracts;

/**
 * 密码登录页面
 */

public class RegLoginFragment extends RegBaseFragment<PasswordLoginPresenterImpl> implements PasswordLoginContracts.PasswordLoginView {

    /**
     * Request code for the modify-password page started from the weak-password dialog;
     * onActivityResult checks it.
     */
    public static final int REQUEST_MODIFY_PASSWORD = 1;
    /**
     * On RESULT_OK for this code, the password field is refilled from LocalStorage.
     */
    public static final int REQUEST_READ_PASSWORD = 2;

    @BindView(R.id.tv_login_agreement)
    TextView mTvLoginAgreement;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_show)
    ImageView mIvShow;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.iv_logo_bg)
    ImageView ivLogoBg;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    private boolean passwordVisible;
    /**
     * Holds the login result of a weak-password sign-in until the modify-password page returns
     * RESULT_OK; it stays null after a normal login.
     */
    private UserLoginInfo userLoginInfo;

    public static RegLoginFragment newInstance() {
        return new RegLoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reg_fragment_login;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        initFields();
    }

    /**
     * Checks run in this order: phone, password, agreement. The first failure shows a message and
     * no request goes out. The text is passed to the presenter untrimmed.
     */
    private void submitLogin() {
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入账号");
            return;
        }
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showMessage("请输入密码");
            return;
        }
        if (!cbAgree.isChecked()) {
            showLongToast("请阅读并同意《用户服务协议》及《隐私声明》");
            return;
        }
        presenter.login(true, phone, password);
    }

    //初始化填充内容，
    private void initFields() {
        String phone = LocalStorage.getInstance().getString("phoneNumber");
        String password = LocalStorage.getInstance().getString("password");
        // The keyboard opens on the phone field only when nothing is stored. When a phone is
        // stored but no password, focus and keyboard go to the password field instead.
        if (StringUtils.isEmpty(phone) && StringUtils.isEmpty(password)) {
            KeyboardUtils.showKeyboard(mEtPhone);
        } else {
            mEtPhone.setText(phone);
            mEtPassword.setText(password);
            if (StringUtils.isEmpty(password)) {
                mEtPassword.requestFocus();
                KeyboardUtils.showKeyboard(mEtPassword);
            }
        }
        // In debuggable builds only, the phone field opens DynamicHostActivity each time its
        // trimmed text becomes exactly 000000.
        if (AppUtils.isDebuggable(activity)) {
            mEtPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String code = editable.toString().trim();
                    if ("000000".equals(code)) {
                        startActivity(new Intent(activity, DynamicHostActivity.class));
                    }
                }
            });
        }
        //根据是否输入了密码切换登录按钮文字颜色
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so spaces alone keep the login text half-transparent white
                // (#80FFFFFF).
                if (!editable.toString().trim().equals("")) {
                    tvLogin.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    tvLogin.setTextColor(Color.parseColor("#80FFFFFF"));
                }
            }
        });
        SecurityUtils.linkAgreementText(getContext(), mTvLoginAgreement, getString(R.string.str_user_agree_privacy_policy));
    }

    private void showWeakPasswordDialog() {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setMessage("您的密码过于简单，为保护你的账户，请修改密码");
        // Cancel logs the session out, since the weak-password login was never saved. The positive
        // button opens the type 2 page for a result under REQUEST_MODIFY_PASSWORD.
        builder.setNegativeButton("取消", (d, w) -> SessionManager.getInstance().logout()).
                setPositiveButton("立即修改", (d, w) -> startActivityForResult(RegForgetPasswordActivity.getStartIntent(activity, 2), REQUEST_MODIFY_PASSWORD)).create().show();
    }

    @OnClick({R.id.iv_show, R.id.tv_forget_password, R.id.rl_login, R.id.tv_create_account, R.id.tv_verify_code_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_code_login:
                startActivity(VerifyCodeLoginActivity.getStartIntent(activity));
                break;
            case R.id.tv_forget_password:
                startActivity(RegForgetPasswordActivity.getStartIntent(activity, 1));
                break;
            case R.id.rl_login:
                // The keyboard is hidden before the checks, so it closes even when validation
                // stops the login.
                KeyboardUtils.hideKeyboard(activity);
                submitLogin();
                break;
            case R.id.iv_show:
                togglePasswordVisibility();
                break;
            case R.id.tv_create_account:
                startActivity(RegRegisterActivity.getStartIntent(activity));
                break;

        }
    }

    /**
     * 切换密码显示与隐藏
     */
    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvShow.setImageResource(R.mipmap.denglu_xs);
        } else {
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvShow.setImageResource(R.mipmap.ic_biyan);
        }
        // Moves the cursor back to the end of the text after the transformation change.
        mEtPassword.setSelection(mEtPassword.getText().toString().length());
    }

    @Override
    public synchronized void showProgressDialog(String msg) {
        super.showProgressDialog(msg);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public synchronized void dismissProgressDialog() {
        super.dismissProgressDialog();
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoginSuccess(boolean success, UserLoginInfo userLoginInfo, String phone,
                               String password, String message) {
        if (success) {

            //弱密码需先修改密码
            if (PasswordStrengthChecker.checkPasswordStrength(password) == PasswordStrengthChecker.LEVEL_WEAK) {
                LocalStorage.getInstance().putString("phoneNumber", phone);
                this.userLoginInfo = userLoginInfo;
                showWeakPasswordDialog();
            } else {
                // Saving is skipped when the presenter is null, but showResult still reports
                // success.
                if (presenter != null)
                    presenter.saveLoginInfo(userLoginInfo, phone, password);
                showResult(true, message);
            }
        } else {
            showResult(false, message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK with held login info saves it with the trimmed phone and an empty password
        // and reports 登录成功. Any other result, or no held info, does nothing and leaves the user on
        // this page.
        if (requestCode == REQUEST_MODIFY_PASSWORD) {
            if (resultCode == Activity.RESULT_OK) {
                if (userLoginInfo != null) {
                    if (presenter != null)
                        presenter.saveLoginInfo(userLoginInfo, mEtPhone.getText().toString().trim(), "");
                    showResult(true, "登录成功");
                }
            }
        } else if (requestCode == REQUEST_READ_PASSWORD) {
            if (resultCode == Activity.RESULT_OK) {
                // The field is refilled only on RESULT_OK, so a cancelled request keeps whatever
                // was typed.
                String password = LocalStorage.getInstance().getString("password");
                mEtPassword.setText(password);
            }
        }
    }
}
