/*
 * Runs the OAuth account calls, deleting bound numbers and starting a login, and hands each result
 * to the OauthView. Each call goes through the login-retry transformer and a LoadingSubscriber
 * tied to the view, and is registered with addSubscription. Every callback first checks that a
 * view is still attached, because a response can arrive after the screen has gone.
 */
package app.oauth.presenter;

import com.garlanix.tg.ent.api.oauth.OauthApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.oauth.contract.OauthContract;

import javax.inject.Inject;

public class OauthPresenterImpl extends MvpPresenterImpl<OauthContract.OauthView> implements OauthContract.OauthPresenter {

    private OauthApi oauthApi;

    @Inject
    public OauthPresenterImpl(OauthApi oauthApi) {
        this.oauthApi = oauthApi;
    }

    @Override
    public void deleteOauthNumber(String uids) {
        addSubscription(oauthApi.deleteOauthNumber(uids)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result t) {
                        // A reply that arrives after the view detaches is dropped here instead of
                        // calling into a missing view.
                        if (isViewAttached()) {
                            view.onDeleteResult(true, t.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onDeleteResult(false, e.getMessage());
                        }
                    }
                }));

    }

    @Override
    public void oauthLogin(String type) {
        addSubscription(oauthApi.oauthLogin(type)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result t) {
                        if (isViewAttached()) {
                            // The whole Result is forwarded as well as its message, so the view
                            // can read whatever login data it carries.
                            view.onOauthResult(true, t, t.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onOauthResult(false, null, e.getMessage());
                        }
                    }

                    // Returning true overrides the subscriber's own success test, so any Result
                    // the stream delivers reaches onSuccess rather than being judged by the base
                    // class's check.
                    @Override
                    public boolean checkSuccess(Result t) {
                        return true;
                    }
                }));
    }

}
