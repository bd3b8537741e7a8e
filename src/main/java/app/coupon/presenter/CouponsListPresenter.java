/*
 * Loads one page of coupons of a given type from the coupons API and hands the outcome to the
 * attached view. The request goes through the library's login-retry transformer and is registered
 * through addSubscription. Success and failure both end in a single requestData call, whose
 * boolean tells the view which case it got.
 */
package app.coupon.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.coupons.contract.CouponsListContract;
import com.garlanix.tg.ent.api.coupons.CouponsApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.coupons.model.CouponsListBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

public class CouponsListPresenter extends MvpPresenterImpl<CouponsListContract.View> implements CouponsListContract.Presenter {

    private final CouponsApi couponsApi;


    @Inject
    public CouponsListPresenter(CouponsApi couponsApi) {
        this.couponsApi = couponsApi;
    }


    @Override
    public void getCouponsList(String type, int pageNo, int pageSize) {
        addSubscription(couponsApi.getCouponsList(type, pageNo, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<HttpPager<CouponsListBean>>>() {

                    @Override
                    public void onSuccess(HttpResult<HttpPager<CouponsListBean>> result) {
                        // The page counts as success only when the response, its result and its
                        // list are all non-null. A missing level at any depth is reported as a
                        // failure built from an empty Throwable, so here requestData is never
                        // called with true and a null list.
                        if (result != null && result.getResult() != null && result.getResult().getList() != null) {
                            view.requestData(true, result.getResult().getList(), null);

                        } else
                            view.requestData(false, null, NetworkHelper.fromThrowable(new Throwable()));

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));

                    }


                }));
    }
}
