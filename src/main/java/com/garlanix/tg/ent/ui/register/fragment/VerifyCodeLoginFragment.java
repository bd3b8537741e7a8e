/*
 * SMS verification-code login screen. The phone field is prefilled from LocalStorage, and text
 * watchers only recolour the send-code and confirm labels. Tapping send-code shows a WebView
 * overlay with a bundled captcha page whose script replies through jsBridge; a passed check leads
 * to presenter.captcha, and a successful onCaptchaResult starts a 120-second countdown that
 * disables the send label. Tapping confirm checks the phone, the code and the agreement box before
 * presenter.bindAccount, and the outcome handled by the inherited showResult moves on to the guide
 * screen.
 */
package com.garlanix.tg.ent.ui.register.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.utils.SecurityUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.KeyboardVisibilityHelper;
import com.garlanix.tg.ent.ui.dynamichost.DynamicHostActivity;
import com.garlanix.tg.ent.ui.register.activity.RegLoginActivity;
import com.garlanix.tg.ent.ui.register.model.JsBridgeBean;

import ui.contract.BindPhoneContracts;
import app.account.presenter.LoginPresenter;
import app.storage.LocalStorage;

/**
 * BindPhoneView supplies onCaptchaResult, the callback that starts the countdown.
 */
public class VerifyCodeLoginFragment extends RegBaseFragment<LoginPresenter> implements BindPhoneContracts.BindPhoneView {

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;

    @BindView(R.id.tv_send_verify_code)
    TextView mTvSendVerifyCode;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_login_agreement)
    TextView mTvLoginAgreement;

    @BindView(R.id.tv_confirm)
    TextView mTvLogin;

    @BindView(R.id.iv_logo_bg)
    ImageView mIvLogoBg;

    @BindView(R.id.rel_web)
    RelativeLayout relWeb;
    @BindView(R.id.web_view)
    WebView webView;
    private WebSettings webSettings;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    /**
     * Created once in initData and reused for every countdown; cancelled in onDestroy.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_code_login;
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, "");
        // The phone watcher is added after this setText, so the send label's colour is not updated
        // for the prefilled number until the user edits it.
        String phone = LocalStorage.getInstance().getString("phoneNumber");
        mEtPhone.setText(phone);
        ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The logo background is shown while the soft keyboard is up and hidden when it goes down;
        // the null checks cover callbacks arriving after unbind has cleared the view fields.
        KeyboardVisibilityHelper.attach(activity, new KeyboardVisibilityHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                if (mIvLogoBg != null) {
                    mIvLogoBg.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                if (mIvLogoBg != null) {
                    mIvLogoBg.setVisibility(View.GONE);
                }
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In a debuggable build, typing exactly 000000 opens DynamicHostActivity.
                if (AppUtils.isDebuggable(activity) && "000000".equals(s.toString().trim())) {
                    startActivity(new Intent(activity, DynamicHostActivity.class));
                }
                // Only the colour changes: a valid number gets dark grey text and anything else
                // light grey; the label's enabled state is left to the countdown.
                if (StringUtils.isValidPhone(s.toString().trim())) {
                    mTvSendVerifyCode.setTextColor(Color.parseColor("#666666"));
                } else {
                    mTvSendVerifyCode.setTextColor(Color.parseColor("#cccccc"));
                }
            }
        });
        mEtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Codes under four trimmed characters, e.g. "123", get half-transparent white
                // confirm text, while "1234" gets opaque white; tryLoadData itself only rejects an
                // empty code.
                if (TextUtils.isEmpty(s.toString().trim()) || s.toString().trim().length() < 4) {
                    mTvLogin.setTextColor(Color.parseColor("#80FFFFFF"));
                } else {
                    mTvLogin.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
        createCountDownTimer();
        SecurityUtils.linkAgreementText(getContext(), mTvLoginAgreement, "未注册示例应用的手机号，登录时将自动注册，且代表您已同意《用户服务协议》《隐私声明》");
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    /**
     * Checks run in the order phone, code, agreement and stop at the first failure; the untrimmed
     * texts are what reach bindAccount.
     */
    private void tryLoadData() {
        String account = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入账号");
            return;
        }
        String verifyCode = mEtVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
            return;
        }
        if (!cbAgree.isChecked()) {
            showMessage(getString(R.string.str_check_agreement));
            return;
        }
        presenter.bindAccount(account, verifyCode);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_password_login, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_password_login) {
            // The item is not marked as consumed; the superclass result is returned.
            startActivity(RegLoginActivity.getStartIntent(activity));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 创建验证码倒计时器
     */
    private void createCountDownTimer() {
        // 120 * 1000 = 120000 ms in total with a tick every 1000 ms, so the label counts down in
        // whole seconds from about 120.
        countDownTimer = new CodeCountDownTimer(120 * 1000, 1000);
    }

    /**
     * 点击获取验证码事件
     */
    private void requestVerifyCode() {
        // Requests the SMS code straight away, with only an empty-number check.
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        presenter.requestSmsCode(phone);
    }

    /**
     * 请求图形验证码
     */
    private void showCaptcha() {
        // The phone number is only checked for emptiness here, not with isValidPhone.
        hideKeyboard(getActivity());
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            showMessage("请输入手机号码");
            return;
        }
        relWeb.setVisibility(View.VISIBLE);
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//可任意比例缩放
        webView.setBackgroundColor(0);//透明
        webSettings.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口大小,setLoadWithOverviewMode方法是设置webview加载的页面的模式，也设置为true
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        // Every navigation inside the captcha page is loaded in this same WebView rather than
        // handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript is enabled and the bridge is registered under the name jsBridge before the
        // bundled page loads, so the page's script can call getData.
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");
        webView.loadUrl("file:///android_asset/verification_code.html");
    }

    public class JsBridge {
        @JavascriptInterface
        public void getData(final String data) {
            // Script calls arrive on a WebView background thread, so all view work is moved to the
            // UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The overlay is hidden for any reply, whether the check passed or not.
                    relWeb.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    // The reply is JSON parsed into JsBridgeBean. It counts as passed only when
                    // randstr is present and is not the string fail; then the phone is rechecked
                    // and the ticket and randstr go to presenter.captcha.
                    JsBridgeBean bean = gson.fromJson(data, JsBridgeBean.class);
                    //获取randstr和ticket后请求短信验证码
                    if (bean.getRandstr()!=null && !bean.getRandstr().equals("fail")) {//验证成功
                        final String mobile = mEtPhone.getText().toString();
                        if (TextUtils.isEmpty(mobile)) {
                            showToast("请输入手机号码");
                            return;
                        }
                        if (presenter != null) {
                            presenter.captcha(mobile, bean.getTicket(), bean.getRandstr(), "1", "2");
                        }
                    }
                }
            });
            System.out.println("这里执行了什么" + data);
        }
    }

    /**
     * 开启120s倒计时
     */
    private void startCountDown() {
        countDownTimer.start();
    }

    /**
     * 请求验证码倒计时
     */
    private class CodeCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    倒计时总时间
         * @param countDownInterval 倒计时间隔时间
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the send label and re-enables it; onDestroy also calls this directly, hence
            // the null check for views already cleared by unbind.
            if (mTvSendVerifyCode != null) {
                mTvSendVerifyCode.setText("发送验证码");
                mTvSendVerifyCode.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvSendVerifyCode != null) {
                // Seconds left use integer division, e.g. 45800 ms shows as 45, and the label
                // stays disabled so no second captcha can start mid-countdown.
                mTvSendVerifyCode.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
                mTvSendVerifyCode.setEnabled(false);
            }
        }
    }


    @OnClick({R.id.rl_confirm, R.id.tv_send_verify_code})
    public void onViewClicked(View view) {
        // Confirm runs the login checks, while the send label opens the captcha overlay rather
        // than requesting an SMS directly.
        switch (view.getId()) {
            case R.id.rl_confirm:
                tryLoadData();
                break;
            case R.id.tv_send_verify_code:
                showCaptcha();
                break;
        }
    }

    @Override
    public synchronized void showProgressDialog(String message) {
        // Besides the base dialog, the inline progress bar is shown; dismissProgressDialog hides
        // both.
        super.showProgressDialog(message);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public synchronized void dismissProgressDialog() {
        super.dismissProgressDialog();
        mProgressBar.setVisibility(View.GONE);
    }

    public static VerifyCodeLoginFragment newInstance(Bundle args) {
        VerifyCodeLoginFragment fragment = new VerifyCodeLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCaptchaResult(boolean suc, String msg) {
        // The message is always toasted; the countdown starts only on success.
        showToast(msg);
        if (suc) {
            startCountDown();
        }
    }

    public void hideKeyboard(Activity act) {
        if (act == null) {
            return;
        }
        // peekDecorView returns null instead of creating the decor, and without a window token
        // there is no keyboard to hide.
        View view = act.getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops further ticks; onFinish is then called directly to put the send
            // label back in its idle state.
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }
}
