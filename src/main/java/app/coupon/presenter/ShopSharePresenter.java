/*
 * Loads what a share screen needs: the share details of one coupon and the home data of its shop.
 * These come from two independent requests that may finish in either order. Both go through the
 * login-retry transformer, are registered with addSubscription, and report to the view only while
 * it is attached.
 */
package app.coupon.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.coupons.contract.CouponsShareContract;
import com.garlanix.tg.ent.api.coupons.CouponsApi;
import com.garlanix.tg.ent.api.home.HomeApi;
import com.garlanix.tg.ent.api.home.HomeShopBean;
import com.garlanix.tg.ent.ui.coupons.model.CouponsShare;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

public class ShopSharePresenter extends MvpPresenterImpl<CouponsShareContract.View> implements CouponsShareContract.Presenter {

    private final CouponsApi couponsApi;
    private final HomeApi homeApi;

    @Inject
    public ShopSharePresenter(CouponsApi couponsApi, HomeApi homeApi) {
        this.couponsApi = couponsApi;
        this.homeApi = homeApi;
    }

    @Override
    public void getCouponsShare(String coupId, String storeId) {
        // The API is given coupId first and storeId second. Unlike CouponsPresenter, the view
        // receives the whole HttpResult on success rather than the unwrapped CouponsShare, and
        // null with false on failure.
        addSubscription(couponsApi.getShareInfo(coupId, storeId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<CouponsShare>>() {

                    @Override
                    public void onSuccess(HttpResult<CouponsShare> result) {
                        if (isViewAttached()) {
                            view.showShareInfo(true,result);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showShareInfo(false, null);
                        }
                    }


                }));
    }

    @Override
    public void getShopInfo(String storeId) {
        // Success hands over result.getResult(), which may be null, and failure hands over null,
        // so the view cannot tell an empty response from a failed request.
        addSubscription(homeApi.getShopHome(storeId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<HomeShopBean>>() {

                    @Override
                    public void onSuccess(HttpResult<HomeShopBean> result) {
                        if (isViewAttached()) {
                            view.showShopInfo(result.getResult());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showShopInfo(null);
                        }
                    }


                }));
    }
}
