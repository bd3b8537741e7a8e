/*
 * Drives the coupon detail screen's server calls: continuing, deleting and stopping a coupon, and
 * loading its detail, its share info and the owning shop's home data. Every call goes to the
 * coupons or home API, is composed with the login-retry transformer, is registered with
 * addSubscription, and pushes its outcome to the view. The three state-changing calls use a
 * LoadingSubscriber built with the view and report the raw HttpResult. The three loading calls use
 * ResultSubscriber and check isViewAttached first, so a result that arrives after detach is
 * dropped.
 */
package app.coupon.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.coupons.contract.CouponsContract;
import com.garlanix.tg.ent.api.coupons.CouponsApi;
import com.garlanix.tg.ent.api.home.HomeApi;
import com.garlanix.tg.ent.api.home.HomeShopBean;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.coupons.model.CouponsListBean;
import com.garlanix.tg.ent.ui.coupons.model.CouponsShare;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

public class CouponsPresenter extends MvpPresenterImpl<CouponsContract.View> implements CouponsContract.Presenter {

    private final CouponsApi couponsApi;
    /**
     * Used only by getShopInfo; every other call goes through couponsApi.
     */
    private final HomeApi homeApi;

    @Inject
    public CouponsPresenter(CouponsApi couponsApi, HomeApi homeApi) {
        this.couponsApi = couponsApi;
        this.homeApi = homeApi;
    }

    @Override
    public void continueCoupons(String couponsId, String shopId) {
        // Continue, delete and stop follow one pattern: success passes the whole HttpResult with
        // true, and failure passes null with false, so the view must not read the result when the
        // flag is false.
        addSubscription(couponsApi.continueCoupons(couponsId, shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {

                    @Override
                    public void onSuccess(HttpResult result) {
                        view.showContinueResult(true, result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showContinueResult(false, null);
                    }


                }));
    }

    @Override
    public void deleteCoupons(String couponsId, String shopId) {
        addSubscription(couponsApi.deleteCoupons(couponsId, shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {

                    @Override
                    public void onSuccess(HttpResult result) {
                        view.showDeleteResult(true, result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showDeleteResult(false, null);
                    }


                }));
    }

    @Override
    public void getCouponsDetail(String couponsId, String shopId) {
        // The view gets true only together with a non-null CouponsListBean. An empty result is
        // reported as failure through NetworkHelper.fromThrowable with a null Throwable, while a
        // transport failure passes the real exception.
        addSubscription(couponsApi.getCouponsDetail(couponsId, shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<CouponsListBean>>() {

                    @Override
                    public void onSuccess(HttpResult<CouponsListBean> result) {
                        if (isViewAttached()) {
                            if (result.getResult() != null) {
                                view.requestData(true, result.getResult(), null);
                            } else {
                                view.requestData(false, null, NetworkHelper.fromThrowable((Throwable) null));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, null, NetworkHelper.fromThrowable(e));
                        }
                    }


                }));
    }

    @Override
    public void getShareInfo(String couponsId, String shopId) {
        // couponsApi.getShareInfo is given shopId first and couponsId second. The view receives
        // the unwrapped CouponsShare with true, or null with false, whether the result was empty
        // or the request failed.
        addSubscription(couponsApi.getShareInfo(shopId, couponsId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<CouponsShare>>() {

                    @Override
                    public void onSuccess(HttpResult<CouponsShare> result) {
                        if (isViewAttached()) {
                            if (result.getResult() != null) {
                                view.showShareInfo(true, result.getResult());
                            } else {
                                view.showShareInfo(false, null);
                            }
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
    public void stopCoupons(String couponsId, String shopId) {
        // Same contract as continueCoupons and deleteCoupons, reported through showStopResult.
        addSubscription(couponsApi.stopCoupons(couponsId, shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view) {

                    @Override
                    public void onSuccess(HttpResult result) {
                        view.showStopResult(true, result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showStopResult(false, null);

                    }


                }));
    }

    @Override
    public void getShopInfo(String shopId){
        // Unlike the other loaders, this one sends no success flag. The view gets the HomeShopBean
        // on success, which is itself null when the response carries no result, and null on
        // failure, so null is its only sign that nothing was loaded.
        addSubscription(homeApi.getShopHome(shopId)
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
