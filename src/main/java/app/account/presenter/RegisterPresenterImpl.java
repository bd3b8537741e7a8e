/*
 * Registration presenter: checkUser sends a phone number to the server and passes the integer
 * answer to the view. register creates the account, then persists the returned login through
 * saveLoginInfo before reporting success.
 */
package app.account.presenter;

import com.garlanix.tg.ent.api.login.LoginApi;
import com.garlanix.tg.ent.api.login.UserLoginInfo;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

import app.session.SessionManager;
import ui.contract.RegisterContracts;

public class RegisterPresenterImpl extends VerifyPresenter<RegisterContracts.RegisterView> implements RegisterContracts.RegisterPresenter {

    @Inject
    public RegisterPresenterImpl(LoginApi loginApi, SessionManager userInfoManager) {
        this.loginApi = loginApi;
        this.userInfoManager = userInfoManager;
    }

    @Override
    public void register(final String phoneNumber, final String password, String validCode, String inviteCode) {
        // The literal true and 2 are passed to the API as they are; the phone number and password
        // are captured by the callback for saving.
        addSubscription(loginApi.register(true, phoneNumber, password, validCode, 2, inviteCode)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<UserLoginInfo>>(view) {
                    @Override
                    public void onSuccess(HttpResult<UserLoginInfo> data) {
                        UserLoginInfo loginInfo = data.getResult();
                        // Saving happens before the view is told, so the stored phone number and
                        // password are already in place when showResult runs.
                        saveLoginInfo(loginInfo, phoneNumber, password);
                        view.showResult(true, "注册成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // The raw server message is shown untranslated, unlike on the password
                            // login path.
                            view.showResult(false, e == null ? "注册失败" : e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void checkUser(String phoneNumber) {
        // Uses the login retry transformer instead of the plain scheduler one, and shows a loading
        // text while the query runs.
        addSubscription(loginApi.checkUser(phoneNumber)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<Integer>>(view, "正在查询数据") {
                    @Override
                    public void onSuccess(HttpResult<Integer> data) {
                        view.onCheckUserResult(true, data.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure passes a null type, so the view must check the success flag
                        // before reading it.
                        view.onCheckUserResult(false, null);
                    }
                }));
    }
}
