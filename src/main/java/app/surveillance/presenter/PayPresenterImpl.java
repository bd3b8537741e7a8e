/*
 * Submits a business order payment through BusinessApi and reports the outcome to PayView. The
 * request uses loginRetryTransformer and a LoadingSubscriber given the view and a "paying, please
 * wait" text. Success passes the result map with a null message; failure passes a null map and the
 * exception message.
 */
package app.surveillance.presenter;

import com.garlanix.tg.ent.api.business.BusinessApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.surveillance.contract.PayContract;

import java.util.Map;

import javax.inject.Inject;

public class PayPresenterImpl extends MvpPresenterImpl<PayContract.PayView>
        implements PayContract.PayPresenter {
    private final BusinessApi businessApi;

    @Inject
    public PayPresenterImpl(BusinessApi businessApi) {
        this.businessApi = businessApi;
    }

    @Override
    public void pay(Map<String, Object> params) {
        // The parameter map goes to the API unchanged; the presenter neither adds nor checks any
        // entry.
        addSubscription(businessApi.payBussinessOrder(params)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<Map>>(view, "正在支付，请稍等") {

                    @Override
                    public void onSuccess(HttpResult<Map> httpResult) {
                        view.onPayResult(true, httpResult.getResult(), null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onPayResult(false, null, e.getMessage());
                    }
                }));
    }
}
