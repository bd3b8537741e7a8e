/*
 * Sends SMS-code, login and password-change requests through LoginApi, each reporting to the view
 * as a boolean plus a message. Successes send fixed text. Failures send the exception message, or
 * fixed text when it is missing. savePassword writes only to LocalStorage and is not part of the
 * contract.
 */
package user.presenter;

import com.garlanix.tg.ent.api.login.LoginApi;
import com.garlanix.tg.ent.api.login.UserLoginInfo;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.storage.LocalStorage;
import user.contract.AccountContract;

import javax.inject.Inject;

public class AccountPresenter extends MvpPresenterImpl<AccountContract.View> implements AccountContract.Presenter {

    private final LoginApi loginApi;

    @Inject
    public AccountPresenter(LoginApi loginApi) {
        this.loginApi = loginApi;
    }

    /**
     * 保存登陆帐号信息
     *
     * @param password
     */
    public void savePassword(String password) {
        // A null password is ignored, so any value already stored under the "password" key is left
        // in place.
        if (password != null) LocalStorage.getInstance().putString("password", password);
    }

    @Override
    public void modifyPassword(String password) {
        // Uses the login-retry transformer, while the login and SMS-code requests below use
        // schedulerTransformer instead.
        addSubscription(loginApi.modifyPassword(password)
                .compose(RxTransformers.<HttpResult>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {

                    @Override
                    public void onSuccess(HttpResult result) {
                        // The success message is fixed text; nothing from the HttpResult body
                        // reaches the view.
                        view.onModifyPasswordResult(true, "修改密码成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(e != null){
                            view.onModifyPasswordResult(false, e.getMessage());
                        }else{
                            view.onModifyPasswordResult(false, "修改密码失败");
                        }
                    }
                }));
    }

    /**
     * 登陆
     *
     * @param account
     * @param smsCode
     */
    @Override
    public void loginBySmsCode(boolean keepLogin, String account, int userType, String smsCode) {
        addSubscription(loginApi.loginBySmsCode(account, smsCode, account, userType, keepLogin)
                .compose(RxTransformers.<HttpResult<UserLoginInfo>>schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<UserLoginInfo>>(view) {

                    @Override
                    public void onSuccess(HttpResult<UserLoginInfo> result) {
                        // The returned UserLoginInfo is not read here; the view is only told that
                        // the code was accepted.
                        view.onLoginResult(true, "验证码正确");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Unlike modifyPassword, the fallback here tests the message rather than
                        // the throwable, so the fixed text is used when the exception carries no
                        // message.
                        if (e.getMessage() != null) {
                            view.onLoginResult(false, e.getMessage());
                        }else{
                            view.onLoginResult(false, "验证码错误");
                        }
                    }
                }));
    }

    @Override
    public void getSmsCode(String phone) {
        // Requests an SMS code for the phone. As with login, the fixed text on failure replaces
        // only a missing exception message.
        addSubscription(loginApi.getSmsCode(phone)
                .compose(RxTransformers.<HttpResult>schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {

                    @Override
                    public void onSuccess(HttpResult result) {
                        view.onSmsCodeResult(true, "验证码获取成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(e.getMessage()!=null){
                            view.onSmsCodeResult(false, e.getMessage());
                        }else{
                            view.onSmsCodeResult(false, "验证码获取失败");
                        }
                    }
                }));
    }
}
