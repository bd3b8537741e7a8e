/*
 * Loads a care class's student list from PriraVoApi and forwards it to the view through
 * requestData. The request passes through the login-retry transformer and its subscription is
 * registered with addSubscription. Both callbacks check isViewAttached first, so a response that
 * arrives after the view is detached is dropped.
 */
package app.priravo.presenter;

import com.garlanix.tg.ent.api.priravo.PriraVoApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoStudentBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.priravo.contract.PriraVoDetailContract;
import app.core.mvp.MvpPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PriraVoDetailPresenterImpl extends MvpPresenterImpl<PriraVoDetailContract.PriraVoDetailView>
        implements PriraVoDetailContract.PriraVoDetailPresenter {

    private final PriraVoApi priraVoApi;

    @Inject
    public PriraVoDetailPresenterImpl(PriraVoApi priraVoApi) {
        this.priraVoApi = priraVoApi;
    }

    @Override
    public void getPriraVoStudentList(String id) {
        addSubscription(priraVoApi.getPriraVoStudentList(id)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<PriraVoStudentBean>>>() {
                    @Override
                    public void onSuccess(Result<List<PriraVoStudentBean>> result) {
                        if (isViewAttached()) {
                            // A successful call with a null payload is reported as a failure with
                            // an empty list. The view therefore never receives a null list.
                            if (result.getResult() != null) {
                                view.requestData(true, result.getResult(), null);
                            } else {
                                view.requestData(false, new ArrayList<>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            // On error the view gets the throwable itself as its data argument,
                            // and NetworkHelper turns it into the message string.
                            view.requestData(false, throwable, NetworkHelper.fromThrowable(throwable));
                        }
                    }
                }));
    }
}
