/*
 * Password login presenter: login sends the credentials through LoginApi with the scheduler
 * transformer and reports the outcome to the attached view. It stores nothing itself. On success
 * it passes the login info, phone number and password to the view's onLoginSuccess.
 */
package app.account.presenter;

import com.garlanix.tg.ent.api.login.LoginApi;
import com.garlanix.tg.ent.api.login.UserLoginInfo;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpUtils;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

import app.session.SessionManager;
import ui.contract.PasswordLoginContracts;

public class PasswordLoginPresenterImpl extends BaseLoginPresenter<PasswordLoginContracts.PasswordLoginView>
        implements PasswordLoginContracts.PasswordLoginPresenter {

    /**
     * Fills the fields declared in BaseLoginPresenter, which saveLoginInfo relies on.
     */
    @Inject
    public PasswordLoginPresenterImpl(LoginApi loginApi, SessionManager userInfoManager) {
        this.loginApi = loginApi;
        this.userInfoManager = userInfoManager;
    }

    @Override
    public void login(boolean useLoginChannelType, String phoneNumber, String password) {
        addSubscription(loginApi.login(useLoginChannelType, phoneNumber, password)
                .compose(RxTransformers.schedulerTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<UserLoginInfo>>(view) {
                    @Override
                    public void onSuccess(HttpResult<UserLoginInfo> data) {
                        // Results that arrive after the view detaches are dropped.
                        if (isViewAttached())
                            view.onLoginSuccess(true, data.getResult(), phoneNumber, password, "登录成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // A null throwable yields a fixed failure text; otherwise HttpUtils
                            // translates the server message.
                            view.showResult(false, e == null ? "登录失败" : HttpUtils.translateErrorMessage(e.getMessage()));
                        }
                    }
                }));
    }
}
