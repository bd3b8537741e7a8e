/*
 * Declares the view and presenter pair for the OAuth screen. The presenter deletes bound accounts
 * by a uid string and starts a login by type. The view receives each outcome as a success flag
 * plus a message, and for login also the raw Result.
 */
package app.oauth.contract;

import com.pelratro.soft.httplibrary.bean.Result;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

public interface OauthContract {

    interface OauthView extends MvpView {
        void onDeleteResult(boolean b, String data);

        void onOauthResult(boolean b, Result result, String message);

    }

    interface OauthPresenter extends MvpPresenter<OauthView> {
        void deleteOauthNumber(String uids);

        void oauthLogin(String type);
    }
}
