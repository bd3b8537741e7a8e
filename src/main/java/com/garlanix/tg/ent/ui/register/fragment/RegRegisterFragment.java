/*
 * Drives a phone-number sign-up screen: it validates input, asks the presenter to check the
 * number, send an SMS code and register, and reacts to the presenter's callbacks. Sending a code
 * takes two steps. requestVerifyCode() calls checkUser, then onCheckUserResult either shows an
 * "account exists" dialog or calls requestSmsCode. onCaptchaResult then starts a 120-second
 * countdown that disables the send label. initData() sets up the toolbar, creates the timer, and
 * adds text watchers that recolour the send and confirm labels and update the password-strength
 * bar as the user types. Clicks from the bound views all arrive in onViewClicked, which dispatches
 * by view id.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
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

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.PasswordStrengthChecker;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.PasswordLevelView;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.enums.AccountRegType;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.register.activity.RegLoginActivity;

import ui.contract.RegisterContracts;
import app.account.presenter.RegisterPresenterImpl;

/**
 * 注册Fragment
 */

public class RegRegisterFragment extends RegBaseFragment<RegisterPresenterImpl> implements RegisterContracts.RegisterView {
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;

    @BindView(R.id.tv_send_verify_code)
    TextView mTvSendVerifyCode;

    @BindView(R.id.et_password)
    EditText mEtPassword;

    @BindView(R.id.iv_show)
    ImageView mIvShow;

    /**
     * Must be checked before submitRegister() passes anything to the presenter.
     */
    @BindView(R.id.check_box_policy)
    CheckBox mCheckBoxPolicy;

    @BindView(R.id.tv_service)
    TextView mTvService;

    /**
     * Created in initData(). It stays null if that never ran, and onDestroy() allows for that.
     */
    private VerifyCodeTimer countDownTimer;

    private boolean passwordVisible; // 密码可以见

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.txt_toolbar_title)
    TextView mTxtToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.et_invite_code)
    EditText edInviteCode;

    @BindView(R.id.tv_report)
    TextView tvReport;
    /**
     * Shows the strength level computed on each password edit.
     */
    @BindView(R.id.password_level)
    PasswordLevelView mPasswordLevel;

    /**
     * Shows a dialog that cannot be cancelled, for a number that already has an account. One
     * button clears the phone field, closes the dialog and hides the keyboard so another number
     * can be entered; the other goes to the login screen.
     */
    private void showAccountExistsDialog(String message) {
        CommonAlertDialog.Builder builder = DialogFactory.createBuilder(getActivity());
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setNegativeButton("换一个号码", (dialog, which) -> {
            mEtPhone.setText("");
            dialog.cancel();
            KeyboardUtils.hideKeyboard(mEtPhone);
        });
        builder.setPositiveButton((CharSequence) "去登录", (dialog, which) -> {
            goToLogin();
        });
        builder.create().show();
    }

    public static RegRegisterFragment newInstance() {
        return new RegRegisterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reg_fragment_register;
    }

    /**
     * Every id listed here is wired to this method by the binding class; the switch below
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_send_verify_code, R.id.iv_show, R.id.tv_service, R.id.tv_report, R.id.rl_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_verify_code:
                requestVerifyCode();
                break;
            case R.id.iv_show: //显示密码或隐藏密码
                togglePasswordVisibility();
                break;
            case R.id.tv_service: //服务条款
                startActivity(H5Navigator.openAgreementTips(activity));
                break;
            case R.id.tv_report:
                startActivity(H5Navigator.openWechatArticle(activity));
                break;
            case R.id.rl_confirm:
                submitRegister();
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a message, so only one
     * problem is reported per tap. The phone is only checked for emptiness here, and the invite
     * code is sent unchecked and may be empty.
     */
    private void submitRegister() {
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入账号");
            return;
        }
        String vcode = mEtVerifyCode.getText().toString();
        if (TextUtils.isEmpty(vcode)) {
            showMessage("请输入验证码");
            return;
        }
        String pass = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(pass)) {
            showLongToast("请输入密码");
            return;
        }
        // The format check runs before the strength check; a password that passes it is still
        // rejected when the checker returns 1.
        if (!StringUtils.isValidPassword(pass)) {
            showLongToast("密码由8～16位组成，至少包含字母+数字");
            return;
        }
        if (PasswordStrengthChecker.checkPasswordStrength(pass) == 1) {
            showLongToast("密码过于简单，需至少包括字母+数字，且不小于8位数，不可连续或重复");
            return;
        }
        if (!mCheckBoxPolicy.isChecked()) {
            showMessage(getString(R.string.str_check_agreement));
            return;
        }
        String inviteCode = edInviteCode.getText().toString();
        presenter.register(phone, pass, vcode, inviteCode);
    }

    /**
     * 2 * 60 * 1000 = 120000 ms in total with a tick every 1000 ms, so the send label counts down
     * from about 120 seconds.
     */
    private void initCountDownTimer() {
        countDownTimer = new VerifyCodeTimer(2 * 60 * 1000, 1000);
    }

    /**
     * Finishing the host activity removes the registration screen, so Back does not return to it.
     */
    private void goToLogin(){
        startActivity(RegLoginActivity.getStartIntent(context));
        getActivity().finish();
    }

    /**
     * Only emptiness is checked here; the SMS request is sent later, from onCheckUserResult, once
     * the presenter has reported on the number.
     */
    private void requestVerifyCode() {
        String phoneno = mEtPhone.getText().toString();

        if (TextUtils.isEmpty(phoneno)) {
            showMessage("请输入手机号码");
            return;
        }
        presenter.checkUser(phoneno);
    }


    /**
     * Called only after a successful code request; it relies on initData() having created the
     * timer first.
     */
    private void startCountDown() {
        countDownTimer.start();
    }


    @Override
    protected void initData() {
        mToolbar.setNavigationIcon(R.mipmap.md_fh);
        ((SingleFragmentActivity) getActivity()).setSupportActionBar(mToolbar);
        mTxtToolbarTitle.setText(R.string.txt_register);

        initCountDownTimer();
        // The strength bar and the confirm label colour follow the trimmed password, so a password
        // of only spaces counts as empty here.
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String password = editable.toString().trim();
                if (StringUtils.isEmpty(password)) {
                    // Empty input gets level -1 instead of a checker result.
                    mPasswordLevel.setLevel(-1);
                } else {
                    int passwordLevel = PasswordStrengthChecker.checkPasswordStrength(password);
                    mPasswordLevel.setLevel(passwordLevel);
                }
                // Full white text when there is input, #80FFFFFF (the same white at about half
                // alpha) when empty; only the colour changes, and the confirm view stays
                // clickable.
                if (!password.equals("")) {
                    tvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    tvConfirm.setTextColor(Color.parseColor("#80FFFFFF"));
                }
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send label is dark grey for a phone that passes isValidPhone and light grey
                // otherwise; it stays clickable either way, since the tap path checks only for
                // emptiness.
                String phone = editable.toString().trim();
                if (StringUtils.isValidPhone(phone)) {
                    mTvSendVerifyCode.setTextColor(Color.parseColor("#666666"));
                } else {
                    mTvSendVerifyCode.setTextColor(Color.parseColor("#cccccc"));
                }
            }
        });
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }


    /**
     * An inner class so it can reach the fragment's send label. Both callbacks test that field for
     * null because the binding's unbind() sets it to null.
     */
    private class VerifyCodeTimer extends CountDownTimer {
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != mTvSendVerifyCode) {
                // Seconds are truncated: 119999 ms left shows 119, and 500 ms left shows 0.
                mTvSendVerifyCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                mTvSendVerifyCode.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if (null != mTvSendVerifyCode) {
                mTvSendVerifyCode.setText("发送验证码");
                mTvSendVerifyCode.setEnabled(true);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            // Cancelling alone would leave the label disabled mid-count; calling onFinish()
            // afterwards restores the send label's text and enabled state if the view is still
            // bound.
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }


    /**
     * 显示/隐藏密码
     */
    private void togglePasswordVisibility() {
        // The flag starts false, so the first tap reveals the password and the next one masks it
        // again.
        passwordVisible = !passwordVisible; // 切换可见状态
        if (passwordVisible) {
            mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvShow.setImageResource(R.mipmap.denglu_xs); // 使用眼睛睁开图标
        } else {
            mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvShow.setImageResource(R.mipmap.ic_biyan); // 使用眼睛关闭图标
        }
        mEtPassword.setSelection(mEtPassword.getText().toString().length()); // 光标移到末尾
    }

    /**
     * Messages go to ToastUtils.showTopPlain in place of the inherited version.
     */
    @Override
    protected void showMessage(String msg) {
        ToastUtils.showTopPlain(context, msg);
    }

    /**
     * Shows the inline progress bar in addition to whatever the base class displays;
     * dismissProgressDialog below hides it again.
     */
    @Override
    public synchronized void showProgressDialog(String message) {
        super.showProgressDialog(message);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public synchronized void dismissProgressDialog() {
        super.dismissProgressDialog();
        mProgressBar.setVisibility(View.GONE);
    }


    @Override
    public void onCheckUserResult(boolean success, Integer accountType) {
        if (success) {
            if (AccountRegType.NORMAL.getCode() == accountType.intValue()) {
                showAccountExistsDialog("当前账号已存在");
            } else {
                presenter.requestSmsCode(mEtPhone.getText().toString());
            }
        } else {
            showMessage(getString(R.string.server_busy));
        }
    }

    @Override
    public void onCaptchaResult(boolean status, String msg) {
        showMessage(msg);
        if (status) {
            startCountDown();
        }
    }
}
