/*
 * Carries out BuyContract by turning each presenter call into one VipApi request. Each request is
 * composed with RxTransformers.loginRetryTransformer() and subscribed with a LoadingSubscriber
 * built around the view, and the subscription is registered through addSubscription. Results reach
 * the view in one shape: true, the Result and its message on success; false, null and the
 * throwable's message on failure.
 */
package app.vip.presenter;

import com.garlanix.tg.ent.api.vip.VipApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.vip.model.BuyBean;
import com.garlanix.tg.ent.ui.vip.model.BuyResultBean;
import com.garlanix.tg.ent.ui.vip.model.VipProductBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.vip.contract.BuyContract.BuyPresenter;
import app.vip.contract.BuyContract.BuyView;

import javax.inject.Inject;

public class BuyPresenterImpl extends MvpPresenterImpl<BuyView> implements BuyPresenter{

    private final VipApi vipApi;

    @Inject
    public BuyPresenterImpl(VipApi vipApi){
        this.vipApi = vipApi;
    }

    @Override
    public void getVipProduct(String productType, String productCode){
        addSubscription(vipApi.getVipProduct(productType, productCode)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<VipProductBean>>(view) {
                    @Override
                    public void onSuccess(Result<VipProductBean> data){
                        // On success the message is taken from the Result itself, so the view can
                        // receive a message even when ifSuccess is true.
                        view.showVipProduct(true, data, data.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // No Result exists on failure, so data is null and the view must rely on
                        // errorMsg.
                        view.showVipProduct(false, null, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void submitOrder(BuyBean buyBean){
        // The BuyBean is passed through toRequestBody and sent as the order body.
        addSubscription(vipApi.summitOrder(toRequestBody(buyBean))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<BuyResultBean>>(view) {
                    @Override
                    public void onSuccess(Result<BuyResultBean> data){
                        view.showBuyResult(true, data, data.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        view.showBuyResult(false, null, throwable.getMessage());
                    }
                }));
    }

}
