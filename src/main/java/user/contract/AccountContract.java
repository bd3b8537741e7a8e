/*
 * Pairs a presenter that requests SMS codes, changes passwords and logs in with a code with a view
 * that gets a success flag and a message for each.
 */
package user.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface AccountContract {

    interface View extends MvpView {
        void onSmsCodeResult(boolean result, String msg);

        void onModifyPasswordResult(boolean result, String msg);

        void onLoginResult(boolean result, String msg);
    }

    interface Presenter extends MvpPresenter<View> {
        void getSmsCode(String phone);

        void modifyPassword(String password);

        /**
         * 登陆
         */
        void loginBySmsCode(boolean keepLogin, String phone, int type, String code);
    }
}
