/*
 * Each request goes through the login-retry transformer and its subscription is kept with
 * addSubscription. Success hands the view the whole Result with the server's message. Failure
 * passes a null Result with the throwable's message. Only addPriraVo checks isViewAttached before
 * calling the view; the delete and detail callbacks call it directly.
 */
package app.priravo.presenter;

import com.garlanix.tg.ent.api.priravo.PriraVoApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.priravo.contract.PriraVoContract;
import app.core.mvp.MvpPresenterImpl;

import javax.inject.Inject;

/**
 * Creates, loads and deletes a single care class, reporting each outcome through PriraVoView.
 */
public class PriraVoEditPresenterImpl extends MvpPresenterImpl<PriraVoContract.PriraVoView>
        implements PriraVoContract.PriraVoPresenter {

    private final PriraVoApi priraVoApi;

    @Inject
    public PriraVoEditPresenterImpl(PriraVoApi priraVoApi) {
        this.priraVoApi = priraVoApi;
    }

    @Override
    public void deletePriraVo(String url, String priraVoId) {
        // LoadingSubscriber is given the view, unlike addPriraVo, which uses a plain
        // ResultSubscriber.
        addSubscription(priraVoApi.deletePriraVo(url, priraVoId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        // The message shown to the view comes from the server's Result rather than
                        // from local text.
                        view.onDeletePriraVo(true, result, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onDeletePriraVo(false, null, e.getMessage());
                    }
                })
        );
    }

    @Override
    public void getPriraVoDetail(String priraVoId) {
        addSubscription(priraVoApi.getPriraVoDetail(priraVoId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<PriraVoBean>>(view) {
                    @Override
                    public void onSuccess(Result<PriraVoBean> result) {
                        // The whole Result is passed on, so the view unwraps the PriraVoBean
                        // itself.
                        view.onPriraVoDetail(true, result, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // No Result exists on failure, so the view gets null plus the exception
                        // message, which may itself be null.
                        view.onPriraVoDetail(false, null, e.getMessage());
                    }
                })
        );
    }

    @Override
    public void addPriraVo(String url, PriraVoBean priraVo) {
        // The bean is converted with toRequestBody, inherited from the presenter base, before the
        // request is made.
        addSubscription(priraVoApi.addPriraVo(toRequestBody(priraVo))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<PriraVoBean>>() {
                    @Override
                    public void onSuccess(Result<PriraVoBean> result) {
                        // This check drops a response that arrives after the view has been
                        // detached.
                        if (isViewAttached()) {
                            view.onAddPriraVo(true, result, result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            view.onAddPriraVo(false, null, throwable.getMessage());
                        }
                    }
                }));
    }
}
