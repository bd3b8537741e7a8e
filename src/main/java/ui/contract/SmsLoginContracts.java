/*
 * SMS contract kept apart from the login contracts: its view has no showResult and its presenter
 * has no saveLoginInfo. Code requests and captcha checks both report through onSmsCodeResult, code
 * login through onLoginResult, and password changes through onPasswordChanged.
 */
package ui.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface SmsLoginContracts {

    interface SmsLoginView extends MvpView {

        void onSmsCodeResult(boolean success, String msg);

        void onLoginResult(boolean success, String msg);

        void onPasswordChanged(boolean success, String msg);
    }

    interface SmsLoginPresenter extends MvpPresenter<SmsLoginView> {

        void getSmsCode(String phoneNumber);

        void loginBySmsCode(boolean keepLogin, String phoneNumber, int regFrom, String smsCode);

        void modifyPassword(String validPassword);

        void captcha(String mobile, String ticket, String randstr, String sceneId, String businessId);
    }
}
