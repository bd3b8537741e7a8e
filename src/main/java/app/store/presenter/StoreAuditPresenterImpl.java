/*
 * Requests a store's audit result from StoreManagerApi and reports it to the audit view, skipping
 * the callback if the view has detached. The request is composed with loginRetryTransformer and
 * registered via addSubscription.
 */
package app.store.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.ui.store.model.StoreAuditResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.store.contract.StoreAuditContract;

import javax.inject.Inject;

public class StoreAuditPresenterImpl extends MvpPresenterImpl<StoreAuditContract.StoreAuditView> implements StoreAuditContract.StoreAuditPresenter {

    private final StoreManagerApi storeApi;

    @Inject
    public StoreAuditPresenterImpl(StoreManagerApi storeApi) {
        this.storeApi = storeApi;
    }

    @Override
    public void loadAuditResult(final int type, String storeId) {
        addSubscription(storeApi.getStoreAuditResult(storeId)
                .compose(RxTransformers.<Result<StoreAuditResult>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<StoreAuditResult>>() {
                    @Override
                    public void onSuccess(Result<StoreAuditResult> result) {
                        if (isViewAttached()) {
                            view.showAuditResult(true, type, result.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // Failure reports a null result and the exception message, while
                            // success passes a null message.
                            view.showAuditResult(false, type, null, e.getMessage());
                        }
                    }
                }));
    }
}
