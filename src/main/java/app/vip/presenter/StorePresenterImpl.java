/*
 * Loads the store list from StoreManagerApi and hands it to the view's requestData callback. The
 * request is composed with RxTransformers.loginRetryTransformer(), subscribed with a
 * ResultSubscriber, and registered through addSubscription.
 */
package app.vip.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.vip.contract.StoreContract.StorePresenter;
import app.vip.contract.StoreContract.StoreView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description : 商店
 */

public class StorePresenterImpl extends MvpPresenterImpl<StoreView> implements StorePresenter{


    /**
     * Set once by the injected constructor; the field is package-private and not final.
     */
    StoreManagerApi storeApi;

    @Inject
    public StorePresenterImpl(StoreManagerApi storeApi){
        this.storeApi = storeApi;
    }

    @Override
    public void loadStoreList(){
        addSubscription(storeApi.getStoreListV4()
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<List<StoreBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<StoreBean>> result) {
                        // On success the view always gets a non-null list: a null or empty result
                        // becomes a new empty ArrayList, so the view can iterate without checks.
                        if (result.getResult()!=null && result.getResult()!=null && result.getResult().size()>0) {
                            view.requestData(true, result.getResult(), null);
                        }else {
                            view.requestData(true, new ArrayList<StoreBean>(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // On failure the data is null and the error is whatever
                        // NetworkHelper.fromThrowable derives from the throwable.
                        view.requestData(false, null, NetworkHelper.fromThrowable(throwable));
                    }
                }));
    }

}
