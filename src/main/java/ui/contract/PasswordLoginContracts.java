/*
 * Password login contract: the presenter's login takes a channel flag, a username and a password.
 * On success the view receives the login info together with both credentials, besides the
 * inherited showResult.
 */
package ui.contract;

import com.garlanix.tg.ent.api.login.UserLoginInfo;

import ui.contract.LoginContracts.LoginPresenter;
import ui.contract.LoginContracts.LoginView;

public interface PasswordLoginContracts {

    interface PasswordLoginView extends LoginView {

        void onLoginSuccess(boolean success, UserLoginInfo loginInfo, String phoneNumber, String password, String msg);
    }

    interface PasswordLoginPresenter extends LoginPresenter<PasswordLoginView> {

        void login(boolean useLoginChannelType, String username, String password);
    }
}
