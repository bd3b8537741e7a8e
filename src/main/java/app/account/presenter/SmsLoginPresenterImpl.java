/*
 * Presenter for SMS-based flows: requesting a code, sending a captcha check, logging in with a
 * code and changing the password. Each is one API request whose outcome goes to a single view
 * callback. Code requests and captcha checks share onSmsCodeResult. Unlike the password login, a
 * successful code login stores nothing here; only modifyPassword touches local storage.
 */
package app.account.presenter;

import com.garlanix.tg.ent.api.login.LoginApi;
import com.garlanix.tg.ent.api.login.UserLoginInfo;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpUtils;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

import app.core.mvp.MvpPresenterImpl;
import app.storage.LocalStorage;
import ui.contract.SmsLoginContracts;

public class SmsLoginPresenterImpl extends MvpPresenterImpl<SmsLoginContracts.SmsLoginView>
        implements SmsLoginContracts.SmsLoginPresenter {

    /**
     * Set once by the injected constructor; this presenter has no session manager.
     */
    private final LoginApi loginApi;

    @Inject
    public SmsLoginPresenterImpl(LoginApi loginApi) {
        this.loginApi = loginApi;
    }

    @Override
    public void getSmsCode(String phoneNumber) {
        addSubscription(loginApi.getSmsCode(phoneNumber)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult data) {
                        // The response body is ignored; any result that reaches onSuccess counts
                        // as a sent code.
                        view.onSmsCodeResult(true, "验证码获取成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Server text is translated when present; a null message falls back to a
                        // fixed failure text.
                        if (e.getMessage() != null) {
                            view.onSmsCodeResult(false, HttpUtils.translateErrorMessage(e.getMessage()));
                        } else {
                            view.onSmsCodeResult(false, "验证码获取失败");
                        }
                    }
                }));
    }

    /**
     * Forwards the captcha fields unchanged; on success the server message, turned into a String,
     * goes through the same code-result callback.
     */
    @Override
    public void captcha(String mobile, String ticket, String randstr, String sceneId, String businessId) {
        addSubscription(loginApi.captcha(mobile, ticket, randstr, sceneId, businessId)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result data) {
                        view.onSmsCodeResult(true, data.getMessage() + "");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (e.getMessage() != null) {
                            view.onSmsCodeResult(false, HttpUtils.translateErrorMessage(e.getMessage()));
                        } else {
                            view.onSmsCodeResult(false, "验证码获取失败");
                        }
                    }
                }));
    }

    @Override
    public void loginBySmsCode(boolean keepLogin, String phoneNumber, int regFrom, String smsCode) {
        // the phone number is sent both as the account and as the mobile
        addSubscription(loginApi.loginBySmsCode(phoneNumber, smsCode, phoneNumber, regFrom, keepLogin)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<UserLoginInfo>>(view) {
                    @Override
                    public void onSuccess(HttpResult<UserLoginInfo> data) {
                        // The returned login info is not read; the view only learns that the code
                        // was accepted.
                        view.onLoginResult(true, "验证码正确");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (e.getMessage() != null) {
                            // Unlike getSmsCode, this path shows the message without translation.
                            view.onLoginResult(false, e.getMessage());
                        } else {
                            view.onLoginResult(false, "验证码错误");
                        }
                    }
                }));
    }

    @Override
    public void modifyPassword(final String validPassword) {
        // Runs through the login retry transformer rather than the plain scheduler transformer.
        addSubscription(loginApi.modifyPassword(validPassword)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {
                    @Override
                    public void onSuccess(HttpResult data) {
                        // Removes the password entry that saveLoginInfo writes, so the old value
                        // is no longer kept in storage.
                        LocalStorage.getInstance().remove("password");
                        view.onPasswordChanged(true, "修改密码成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A non-null throwable passes its message on even when that message is
                        // null; only a null throwable gets the fixed text.
                        if (e != null) {
                            view.onPasswordChanged(false, e.getMessage());
                        } else {
                            view.onPasswordChanged(false, "修改密码失败");
                        }
                    }
                }));
    }
}
