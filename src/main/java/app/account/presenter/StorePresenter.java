/*
 * Handles the choice of account type. Type 2 loads the user's personal shop and type 1 loads the
 * full store list. Either result replaces the stores in the StoreManager singleton before the
 * view's onRegisterResult is called with that same type number. exit sends the settings API exit
 * request and ignores its outcome.
 */
package app.account.presenter;

import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.api.mine.store.StoreListBean;
import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.api.setting.SettingApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.Arrays;

import javax.inject.Inject;

import app.core.mvp.MvpPresenterImpl;
import app.session.StoreManager;
import ui.contract.AccountTypeContracts;

public class StorePresenter extends MvpPresenterImpl<AccountTypeContracts.AccountTypeView> implements AccountTypeContracts.AccountTypePresenter {
    private final StoreManagerApi storeApi;
    private final SettingApi settingApi;

    @Inject
    public StorePresenter(StoreManagerApi storeApi, SettingApi settingApi) {
        this.storeApi = storeApi;
        this.settingApi = settingApi;
    }


    /**
     * Success always reports true with an empty message, and a failure passes the raw exception
     * message, which may be null.
     */
    protected void loadStoreList() {
        addSubscription(
                storeApi.getStoreListV3()
                        .compose(RxTransformers.loginRetryTransformer())
                        .subscribe(new LoadingSubscriber<HttpResult<StoreListBean>>(view) {
                            @Override
                            public void onSuccess(HttpResult<StoreListBean> storeListBeanHttpResult) {
                                StoreManager.getInstance().resetStores(storeListBeanHttpResult.getResult().getShopList(), storeListBeanHttpResult.getResult().getAgentInfo());
                                view.onRegisterResult(true, 1, "");
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                view.onRegisterResult(false, 1, e.getMessage());
                            }
                        }));
    }

    protected void loadPersonalShop() {
        addSubscription(
                storeApi.getPersonalShopInfo()
                        .compose(RxTransformers.loginRetryTransformer())
                        .subscribe(new LoadingSubscriber<Result<StoreBean>>(view) {
                            @Override
                            public void onSuccess(Result<StoreBean> storeBeanResult) {
                                // checkSuccess below returns true for every response, so all
                                // server replies land here and the code is tested by hand. Codes
                                // 200 and 4004 count as success, and any other code reports
                                // failure with the server's message.
                                if (storeBeanResult.getCode() == 4004 || storeBeanResult.getCode() == 200) {
                                    // The single returned store replaces all stores, and the agent
                                    // info is passed as null. With code 200, removeStore is then
                                    // called with that store's id; with 4004 no removal follows.
                                    StoreManager.getInstance().resetStores(Arrays.asList(storeBeanResult.getResult()), null);
                                    if (storeBeanResult.getCode() == 200) {
                                        StoreManager.getInstance().removeStore(storeBeanResult.getResult().getId());
                                    }
                                    // The second argument 2 matches the account type, so the view
                                    // can tell which load finished.
                                    view.onRegisterResult(true, 2, "");
                                } else {
                                    view.onRegisterResult(false, 2, storeBeanResult.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                e.printStackTrace();
                                view.onRegisterResult(false, 2, e.getMessage());
                            }

                            @Override
                            public boolean checkSuccess(Result<StoreBean> result) {
                                return true;
                            }
                        }));
    }


    @Override
    public void exit() {
        // Both callbacks are empty, so neither success nor failure of the exit request reaches the
        // view.
        addSubscription(
                settingApi.exit().compose(RxTransformers.loginRetryTransformer())
                        .subscribe(new ResultSubscriber<HttpResult>() {
                            @Override
                            public void onSuccess(HttpResult httpResult) {

                            }

                            @Override
                            public void onFailure(Throwable e) {

                            }
                        }));
    }

    @Override
    public void setAccountType(int accountType) {
        // 2: personal shop, 1: store list
        if (accountType == 2) {
            loadPersonalShop();
        } else if (accountType == 1) {
            loadStoreList();
        }
    }
}
