/*
 * Requests share information for a given id and reports the outcome to the view. On success the
 * view gets true with the data; on any failure it gets false with null. The request passes through
 * the login-retry transformer and is tracked by the base presenter.
 */
package f.f.a.c.k.s.presenter;

import app.core.mvp.MvpPresenterImpl;
import f.f.a.c.k.s.contract.ShareContract;
import com.garlanix.tg.ent.api.home.HomeApi;
import com.garlanix.tg.ent.ui.home.model.ShareInfo;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

public class SharePresenter extends MvpPresenterImpl<ShareContract.View>
        implements ShareContract.Presenter {

    private final HomeApi homeApi;

    @Inject
    public SharePresenter(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    public void getShareInfo(String shareId) {
        addSubscription(homeApi.getShareInfo(shareId)
                .compose(RxTransformers.<HttpResult<ShareInfo>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<ShareInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<ShareInfo> result) {
                        view.onShareInfo(true, result.getResult());
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // The view gets no error detail, only false and null, so every failure
                        // looks the same to it.
                        view.onShareInfo(false, null);
                    }
                })
        );
    }
}
