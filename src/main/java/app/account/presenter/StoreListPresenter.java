/*
 * Fetches the store list from the server, replaces the store set held by the StoreManager
 * singleton, and passes the shop list or an error to a store-list view. The view type is generic,
 * so a subclass supplies the concrete view. This class never assigns storeApi, so it must be set
 * before loadStoreList runs.
 */
package app.account.presenter;

import android.util.Log;

import com.garlanix.tg.ent.api.mine.store.StoreListBean;
import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.session.StoreManager;
import ui.contract.StoreListContracts;

public abstract class StoreListPresenter<T extends StoreListContracts.StoreListView> extends MvpPresenterImpl<T> implements StoreListContracts.StoreListPresenter<T> {
    StoreManagerApi storeApi;

    StoreInfoEntityDao storeInfoDao;

    @Override
    public void loadStoreList() {
        addSubscription(
                storeApi.getStoreListV3()
                        .compose(RxTransformers.loginRetryTransformer())
                        .subscribe(new LoadingSubscriber<HttpResult<StoreListBean>>(view) {
                            @Override
                            public void onSuccess(HttpResult<StoreListBean> storeListBeanHttpResult) {
                                try {
                                    // Stores are replaced before the view is called, so the view
                                    // sees StoreManager already updated. Any exception here, such
                                    // as from a null result, is logged and reported to the view
                                    // as a failure.
                                    StoreManager.getInstance().resetStores(storeListBeanHttpResult.getResult().getShopList(), storeListBeanHttpResult.getResult().getAgentInfo());
                                    // The list handed to the view is read again from the same
                                    // result that was just given to StoreManager.
                                    view.onStoreListLoaded(true, storeListBeanHttpResult.getResult().getShopList(), null);
                                } catch (Exception e) {
                                    Log.d("OkHttp", "onFail: " + e.getMessage(), e);
                                    view.onStoreListLoaded(false, null, NetworkHelper.fromThrowable(e));
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                view.onStoreListLoaded(false, null, NetworkHelper.fromThrowable(e));
                            }
                        }));
    }
}
