/*
 * Backs the receiving info screen with two ShopApi calls: one loads receiving info and the other
 * submits a shop application. Both pass through loginRetryTransformer, are registered with
 * addSubscription and use a LoadingSubscriber built with the view. Both callbacks skip the view
 * once it is detached.
 */
package shop.presenter;

import app.core.mvp.MvpPresenterImpl;

import com.garlanix.tg.ent.api.shop.ShopApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.shop.model.ReceivingInfo;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.Map;

import javax.inject.Inject;

import shop.contract.ReceivingInfoContract;

public class ReceivingInfoPresenterImpl extends MvpPresenterImpl<ReceivingInfoContract.ReceivingInfoView>
        implements ReceivingInfoContract.ReceivingInfoPresenter {
    private final ShopApi shopApi;

    @Inject
    public ReceivingInfoPresenterImpl(ShopApi shopApi) {
        this.shopApi = shopApi;
    }

    /**
     * Same flow as MicroShopPresenterImpl.getReceivingInfo. Success passes the result with an
     * empty errorMsg, and failure passes null info with e.getMessage().
     */
    @Override
    public void getReceivingInfo(String eid) {
        addSubscription(shopApi.getReceivingInfo(eid)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<ReceivingInfo>>(view) {

                    @Override
                    public void onSuccess(Result<ReceivingInfo> result) {
                        if (isViewAttached()) {
                            view.onReceivingInfoLoaded(true, result.getResult(), "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onReceivingInfoLoaded(false, null, e.getMessage());
                        }
                    }
                }));
    }


    @Override
    public void applyShop(Map<String, Object> map) {
        // The map is turned into a request body by the base class's toRequestBody. onApplyShop
        // receives the server message on success and the exception message on failure.
        addSubscription(shopApi.applyShop(toRequestBody(map))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.onApplyShop(true, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onApplyShop(false, e.getMessage());
                        }
                    }
                }));
    }
}
