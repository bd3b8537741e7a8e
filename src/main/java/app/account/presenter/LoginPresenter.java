/*
 * Logs a user in with a phone number and SMS code and reports the result to a bind-phone view. The
 * constructor fills the loginApi and userInfoManager fields, which a superclass declares rather
 * than this class. bindAccount runs the request through the scheduler transformer, saves the
 * returned login info, and then calls showResult.
 */
package app.account.presenter;

import com.garlanix.tg.ent.api.login.LoginApi;
import com.garlanix.tg.ent.api.login.UserLoginInfo;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

import app.session.SessionManager;
import ui.contract.BindPhoneContracts;

public class LoginPresenter extends VerifyPresenter<BindPhoneContracts.BindPhoneView> implements BindPhoneContracts.BindPhonePresenter {

    @Inject
    public LoginPresenter(LoginApi loginApi, SessionManager userInfoManager) {
        this.loginApi = loginApi;
        this.userInfoManager = userInfoManager;
    }

    @Override
    public void bindAccount(final String phone, String smsCode){
        // The phone number goes in as both the first and the third argument, and the other two
        // arguments are fixed.
        addSubscription(loginApi.loginBySmsCode(phone, smsCode, phone, 2, true)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<UserLoginInfo>>(view) {
                    @Override
                    public void onSuccess(HttpResult<UserLoginInfo> userLoginInfoHttpResult) {
                        // Login info is saved before the view is told, so the session is already
                        // stored when showResult(true) runs. The third argument is always empty
                        // here.
                        saveLoginInfo(userLoginInfoHttpResult.getResult(), phone, "");
                        view.showResult(true, "登录成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure with a null message still reaches the view, with a fixed
                        // fallback text in its place.
                        if (e.getMessage() != null) {
                            view.showResult(false, e.getMessage());
                        } else {
                            view.showResult(false, "登录失败");
                        }
                    }
                }));
    }

}
