/*
 * Common base for login presenters; saveLoginInfo persists a completed login to local storage, the
 * session manager and the login map, using the API and session fields that subclass constructors
 * assign.
 */
package app.account.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.session.LoginMapStore;
import app.session.SessionManager;
import app.storage.LocalStorage;
import com.garlanix.tg.ent.api.login.LoginApi;
import com.garlanix.tg.ent.api.login.UserLoginInfo;

import ui.contract.LoginContracts;

public abstract class BaseLoginPresenter<T extends LoginContracts.LoginView> extends MvpPresenterImpl<T>
        implements LoginContracts.LoginPresenter<T> {

    LoginApi loginApi;
    SessionManager userInfoManager;

    @Override
    public void saveLoginInfo(UserLoginInfo loginInfo, String phoneNumber, String password) {
        // A null argument skips that write, so any value stored earlier stays in place.
        if (phoneNumber != null) LocalStorage.getInstance().putString("phoneNumber", phoneNumber);
        if (password != null) LocalStorage.getInstance().putString("password", password);
        userInfoManager.updateLoginInfo(loginInfo);
        LoginMapStore.getInstance().put(phoneNumber, "");
    }
}
