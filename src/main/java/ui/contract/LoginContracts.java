/*
 * Base login contract: every login view can show a success flag with a message, and every login
 * presenter can persist a completed login.
 */
package ui.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;
import com.garlanix.tg.ent.api.login.UserLoginInfo;

public interface LoginContracts {

    interface LoginView extends MvpView {
        void showResult(boolean success, String msg);
    }

    interface LoginPresenter<T extends LoginView> extends MvpPresenter<T> {
        void saveLoginInfo(UserLoginInfo loginInfo, String phoneNumber, String password);
    }
}
