/*
 * Contract for choosing an account type: the presenter sets a type or exits, and the view receives
 * the registration result with that type.
 */
package ui.contract;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface AccountTypeContracts {

    interface AccountTypeView extends MvpView {
        void onRegisterResult(boolean success, int accountType, String msg);
    }

    interface AccountTypePresenter extends MvpPresenter<AccountTypeView> {
        void setAccountType(int accountType);

        void exit();
    }
}
