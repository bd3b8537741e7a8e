/*
 * Resets a forgotten password (type 1) or changes the current one (type 2) through an SMS-code
 * flow driven by a presenter. Tapping the send-code button opens a local captcha page in a
 * WebView. Its JavaScript hands a JSON result to JsBridge, which asks the presenter for a code,
 * and a successful onSmsCodeResult starts a 120-second countdown that locks the button. Confirming
 * checks the phone, code and password, logs in by SMS code, and only after onLoginResult succeeds
 * sends the new password through modifyPassword; onPasswordChanged then reports RESULT_OK and
 * finishes the host activity. The countdown timer is created in initData, so startCountDown relies
 * on initData having run first.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garlanix.tg.ent.R;
import app.account.presenter.SmsLoginPresenterImpl;
import com.garlanix.tg.ent.common.base.fragment.LazyFragment;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.PasswordStrengthChecker;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.PasswordLevelView;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.register.model.JsBridgeBean;
import ui.contract.SmsLoginContracts;
import app.storage.LocalStorage;

/**
 * 忘记密码 / 修改密码页面
 * <p>
 * type=1 为忘记密码功能
 * type=2 为修改密码功能，手机号码自动填充且不可编辑
 */

public class RegForgetPasswordFragment extends LazyFragment<SmsLoginPresenterImpl>
        implements SmsLoginContracts.SmsLoginView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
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
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Tracks whether the password field shows plain text; it starts false, so the first tap on the
     * eye icon reveals the password.
     */
    private boolean passwordVisible;
    @BindView(R.id.password_level)
    PasswordLevelView mPasswordLevel;

    @BindView(R.id.rel_web)
    RelativeLayout relWeb;
    @BindView(R.id.web_view)
    WebView webView;
    private WebSettings webSettings;

    /**
     * Created once in initData and reused by each startCountDown; onDestroy cancels it and resets
     * the button.
     */
    private VerifyCountDownTimer countDownTimer;
    /**
     * Read from the "type" argument, defaulting to 1. It picks the toolbar title, allows the phone
     * prefill for 2, and chooses the value sent with the captcha.
     */
    private int type;//1 忘记密码，2修改密码

    @Override
    protected int getLayoutId() {
        return R.layout.reg_fragment_reset_password;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    /**
     * 最多2分钟倒计时
     */
    private void tryLoadData() {
        // 120 * 1000 = 120000 ms in total with a tick every 1000 ms, so the button counts down
        // from about 119 before onFinish re-enables it.
        countDownTimer = new VerifyCountDownTimer(120 * 1000, 1000);
    }

    /**
     * Checks run in this order: phone present, code present, password present,
     * StringUtils.isValidPassword, then strength. The first failure shows a toast and returns, so
     * no request goes out. The field text is used untrimmed here, while the strength indicator
     * rates trimmed text.
     */
    private void submitForm() {
        KeyboardUtils.hideKeyboard(activity);
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入账号");
            return;
        }
        String verifyCode = mEtVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage("请输入验证码");
            return;
        }
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showLongToast("请输入密码");
            return;
        }
        if (!StringUtils.isValidPassword(password)) {
            showLongToast("密码由8～16位组成，至少包含字母+数字");
            return;
        }
        // A strength level of exactly 1 is refused; any other level goes on to the SMS-code login.
        int level = PasswordStrengthChecker.checkPasswordStrength(password);
        if (level == 1) {
            showLongToast("密码过于简单，需至少包括字母+数字，且不小于8位数，不可连续或重复");
            return;
        }

        //调用验证码登录接口
        presenter.loginBySmsCode(true, phone, 2, verifyCode);
    }

    //请求发送验证码
    private void sendVerifyCode() {
        KeyboardUtils.hideKeyboard(activity);
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
            return;
        }
        // Requests the code by phone number alone, without the captcha step that
        // showCaptchaWebView goes through.
        presenter.getSmsCode(phone);
    }

    //打开图形验证码的webview窗口，准备验证码
    private void showCaptchaWebView() {
        // Uses this class's own hideKeyboard with getActivity(), which returns early when there is
        // no activity.
        hideKeyboard(getActivity());
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showLongToast("请输入手机号码");
            return;
        }
        // Shows the overlay that holds the WebView; JsBridge.getData hides it again when the page
        // reports back.
        relWeb.setVisibility(View.VISIBLE);
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        // A background color of 0 is fully transparent, so the fragment shows through around the
        // captcha page.
        webView.setBackgroundColor(0);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each opening fetch the page's resources fresh instead of reusing
        // cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps navigation inside the
                // WebView instead of handing it to another app.
                view.loadUrl(url);// 此处要执行url，
                return true;
            }
        });
        // JavaScript and the "jsBridge" object are both set before loadUrl, so the page can call
        // jsBridge.getData as soon as it runs.
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");
        webView.loadUrl("file:///android_asset/verification_code.html");
    }

    public class JsBridge {
        @JavascriptInterface
        public void getData(final String json) {
            // JavaScript interface calls arrive on a WebView background thread, so view changes
            // and presenter calls are posted to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    relWeb.setVisibility(View.GONE);
                    //获取ticket，与randstr 去提交
                    JsBridgeBean jsBridgeBean = new Gson().fromJson(json, JsBridgeBean.class);
                    // Only a non-null randstr other than the literal "fail" counts as a passed
                    // captcha. Otherwise the overlay just closes and nothing is sent.
                    if (jsBridgeBean.getRandstr() != null && !jsBridgeBean.getRandstr().equals("fail")) {

                        String phone = mEtPhone.getText().toString();
                        if (TextUtils.isEmpty(phone)) {
                            showLongToast("请输入手机号码");
                            return;
                        }
                        if (presenter != null) {
                            // Sends the ticket and randstr with "3" for type 1 and "2" for any
                            // other type, plus a fixed "2". The presenter is null-checked because
                            // this runs later, when the page answers.
                            presenter.captcha(phone, jsBridgeBean.getTicket(), jsBridgeBean.getRandstr(), type == 1 ? "3" : "2", "2");
                        }
                    }
                }
            });
            System.out.println("这里执行了什么" + json);
        }
    }

    private void showResetSuccessDialog() {
        ToastUtils.showTop(activity, "重置密码成功", R.mipmap.denglu_chenggong);
    }

    //单位为毫秒 countDownInterval = 1000
    private void startCountDown() {
        // Relies on countDownTimer having been created by tryLoadData in initData.
        countDownTimer.start();
    }

    /**
     * An inner class so it can reach mTvSendVerifyCode. Both callbacks null-check that field
     * because unbind clears it while the timer may still fire.
     */
    private class VerifyCountDownTimer extends CountDownTimer {

        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (mTvSendVerifyCode != null) {
                mTvSendVerifyCode.setText("发送验证码");
                mTvSendVerifyCode.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvSendVerifyCode != null) {
                // Integer division truncates; for example 59400 ms left shows 重新发送(59). The button
                // stays disabled on every tick.
                mTvSendVerifyCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                mTvSendVerifyCode.setEnabled(false);
            }
        }
    }

    @Override
    public synchronized void dismissProgressDialog() {
        super.dismissProgressDialog();
        // Besides the base dialog, hides the inline progress bar that showProgressDialog made
        // visible.
        mProgressBar.setVisibility(View.GONE);
    }

    protected void showMessage(String s) {
        ToastUtils.showTopPlain(activity, s);
    }

    @Override
    protected void initData() {
        Bundle arguments = BundleUtils.getFragmentArguments(this);
        // getInt returns 1 when "type" is absent, so a fragment without that argument behaves as
        // forget-password.
        type = arguments.getInt("type", 1);
        int title = R.string.title_forget_password;
        if (type != 1) {
            title = R.string.title_modify_password;
        }

        setupToolbar(mToolbar, getString(title));
        tryLoadData();

        //根据输入的密码更新确认按钮颜色和密码强度
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Spaces-only input trims to empty. The confirm text then turns half-transparent
                // white (#80FFFFFF) and level -1 is passed to clear the indicator.
                String pass = editable.toString().trim();
                if (StringUtils.isEmpty(pass)) {
                    tvConfirm.setTextColor(Color.parseColor("#80FFFFFF"));
                    mPasswordLevel.setLevel(-1);
                } else {
                    tvConfirm.setTextColor(Color.parseColor("#FFFFFF"));

                    int level = PasswordStrengthChecker.checkPasswordStrength(pass);
                    mPasswordLevel.setLevel(level);
                }
            }
        });

        String phoneNumber = LocalStorage.getInstance().getString("phoneNumber");
        // Prefill needs both a stored number and type 2; the field is then locked, so the code
        // goes to the stored number.
        if (!StringUtils.isEmpty(phoneNumber) && type == 2) {
            mEtPhone.setText(phoneNumber);
            mEtPhone.setEnabled(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks, and onFinish is then called by hand to restore the button to
        // 发送验证码 and enabled. Its null check copes with views that are already unbound.
        if (countDownTimer != null) {
            countDownTimer.cancel(); // 取消计时器
            countDownTimer.onFinish(); // 恢复发送按钮状态
        }
    }

    @OnClick({R.id.tv_send_verify_code, R.id.iv_show, R.id.rl_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_verify_code:
                // The send-code button opens the captcha page first; the code request goes out
                // only after the page reports a pass.
                showCaptchaWebView();
                break;
            case R.id.rl_confirm:
                submitForm();
                break;
            case R.id.iv_show:
                togglePasswordVisibility();
                break;
        }
    }

    public static RegForgetPasswordFragment newInstance(Bundle bundle) {
        RegForgetPasswordFragment fragment = new RegForgetPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public synchronized void showProgressDialog(String msg) {
        super.showProgressDialog(msg);
        // Besides the base dialog, shows the inline progress bar, which dismissProgressDialog
        // hides again.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSmsCodeResult(boolean success, String message) {
        showMessage(message);
        if (success) {
            // The countdown starts only on success, so a failed request leaves the button enabled
            // for another try.
            startCountDown();
        }
    }

    @Override
    public void onLoginResult(boolean success, String message) {
        if (success) {
            // The new password is read from the field when the login result arrives and passed to
            // modifyPassword.
            presenter.modifyPassword(mEtPassword.getText().toString());
        } else {
            showMessage("重置密码失败");
        }
    }

    @Override
    public void onPasswordChanged(boolean success, String message) {
        if (success) {
            showResetSuccessDialog();
            // RESULT_OK tells a caller that started the host activity for a result that the change
            // went through, before the activity closes.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            showMessage(message);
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

    public void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // peekDecorView returns null without creating the decor, and hiding needs a window token,
        // so the call is skipped while the window has neither.
        View view = activity.getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
