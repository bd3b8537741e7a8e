/*
 * Sends a new coupon, already serialised as JSON by the caller, to the coupons API and reports
 * whether it was created. The string is wrapped in an application/json request body and the call
 * is composed with login retry. It is registered through addSubscription, and a LoadingSubscriber
 * built with the view delivers the result.
 */
package app.coupon.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.coupons.contract.CouponsListLoadContract;
import com.garlanix.tg.ent.api.coupons.CouponsApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.coupons.model.CouponsListBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateCouponPresenter extends MvpPresenterImpl<CouponsListLoadContract.View> implements CouponsListLoadContract.Presenter {

    private final CouponsApi couponsApi;

    @Inject
    public CreateCouponPresenter(CouponsApi couponsApi) {
        this.couponsApi = couponsApi;
    }

    /**
     * Posts a new coupon through createCoupons. The json string is sent as the body as given; it is
     * neither parsed nor checked here.
     */
    @Override
    public void createCoupons(String json) {
        // The media type declares UTF-8, and OkHttp uses that charset when it turns the string
        // into bytes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addSubscription(couponsApi.createCoupons(requestBody)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<CouponsListBean>>(view) {

                    @Override
                    public void onSuccess(HttpResult<CouponsListBean> result) {
                        if (isViewAttached()) {
                            view.showCreateResult(true, result);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The stack trace is printed even when the view is gone. The view is told
                        // of the failure only if it is still attached, and always with a null
                        // result.
                        e.printStackTrace();
                        if (isViewAttached()) {
                            view.showCreateResult(false, null);
                        }
                    }


                }));
    }
}
