/*
 * Store screen presenter: it loads the store list into StoreManager and the view, deletes stores
 * remotely and then locally, shows one advertisement, and binds an invite code. The store DAO and
 * store API fields come from the StoreListPresenter base and are assigned in the constructor.
 * Invite binding runs two requests in sequence. checkInviteAndBind fetches any existing invite
 * info and calls bindInviteCode only when none exists, and each outcome ends in onBindResult.
 */
package app.account.presenter;

import android.util.Log;

import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.api.home.HomeApi;
import com.garlanix.tg.ent.api.mine.store.StoreListBean;
import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.session.StoreManager;
import ui.contract.StoreContracts;

public class StorePresenterImpl extends StoreListPresenter<StoreContracts.StoreView> implements StoreContracts.StorePresenter {

    private final HomeApi homeApi;

    /**
     * Fills the inherited storeInfoDao and storeApi fields, plus the home API used for ads and
     * invites.
     */
    @Inject
    public StorePresenterImpl(StoreInfoEntityDao storeInfoEntityDao, StoreManagerApi storeManagerApi,
                              HomeApi homeApi) {
        this.storeInfoDao = storeInfoEntityDao;
        this.storeApi = storeManagerApi;
        this.homeApi = homeApi;
    }


    /**
     * Removes the store from the local database and, if it is the current store, clears
     * StoreManager. For example, storeId "15" deletes key 15 and clears the selection only when
     * the current id is 15.
     */
    public void removeLocalStore(String storeId) {

        storeInfoDao.deleteByKey(NumberUtils.parseLongOrZero(storeId));

        // The current id is checked for null before it is compared with the parsed id.
        if (StoreManager.getInstance().getCurrentStoreId() != null &&
                StoreManager.getInstance().getCurrentStoreId() == NumberUtils.parseLongOrZero(storeId))
            StoreManager.getInstance().clear();

    }

    public void bindInviteCode(String inviteCode) {

        addSubscription(homeApi.setInviteInfo(inviteCode).compose(RxTransformers.schedulerTransformer()).subscribe(new LoadingSubscriber<Result>(view) {
            @Override
            public void onSuccess(Result result) {
                if (isViewAttached()) {
                    // Inside onSuccess, any code other than 200 is still reported as a failure,
                    // carrying the server's message.
                    if (result.getCode() == 200) {
                        view.onBindResult(true, "绑定成功");
                    } else {
                        view.onBindResult(false, result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (isViewAttached()) {
                    view.onBindResult(false, e.getMessage());
                }
            }
        }));
    }

    @Override
    public void checkInviteAndBind(final String userId, final String inviteCode) {
        addSubscription(homeApi.getInviteInfo(userId).compose(RxTransformers.schedulerTransformer()).subscribe(new LoadingSubscriber<Result>(view) {
            // a 400 response is handled here as well, not as a failure
            @Override
            public boolean checkSuccess(Result result) {
                return result.getCode() == 400 || result.getCode() == 200;
            }

            @Override
            public void onSuccess(Result result) {
                if (isViewAttached()) {
                    // bind only when no invite info exists yet
                    if (result.getResult() == null) {
                        // Starts a second request; its outcome reaches the view through
                        // bindInviteCode's own onBindResult calls.
                        bindInviteCode(inviteCode);
                    } else {
                        view.onBindResult(false, "您已绑定过专属导师");
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (isViewAttached()) {
                    view.onBindResult(false, e.getMessage());
                }
            }
        }));
    }

    @Override
    public void loadStoreList() {

        // Uses a plain ResultSubscriber rather than the view-bound LoadingSubscriber, with the
        // login retry transformer.
        addSubscription(storeApi.getStoreListV3()
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<StoreListBean>>() {
                    @Override
                    public void onSuccess(HttpResult<StoreListBean> storeListBeanHttpResult) {
                        // Any exception while reading the result, such as a missing body, or while
                        // updating StoreManager is logged and reported as a failed load. An
                        // exception thrown by the view's success call also lands here, so the view
                        // then gets a second call with success false.
                        try {
                            // StoreManager is reset with the shop list and agent info before the
                            // view receives the same list.
                            StoreManager.getInstance().resetStores(storeListBeanHttpResult.getResult().getShopList(),
                                    storeListBeanHttpResult.getResult().getAgentInfo());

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

    @Override
    public void deleteStore(final String storeId) {

        addSubscription(storeApi.deleteStore(storeId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult httpResult) {

                        // The local copy is removed whenever onSuccess runs, before isSuccess is
                        // checked. The view then gets isSuccess as its flag along with a fixed
                        // success message.
                        removeLocalStore(storeId);

                        view.onDeleteResult(httpResult.isSuccess(), "删除成功");

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A null throwable gets a fixed text; otherwise the raw message is passed
                        // on.
                        if (e == null) {
                            view.onDeleteResult(false, "删除失败");
                        } else {
                            view.onDeleteResult(false, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void loadAdvertisement() {
        Map<String, Object> params = new HashMap<>();
        // Requests ads for position id 82; the value goes into the params map as an Integer.
        params.put("positionId", 82);

        addSubscription(homeApi.getAdList(params)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<List<Advertisement>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<Advertisement>> httpResult) {
                        // Only the first advertisement is shown; a null response, a null list or
                        // an empty list shows nothing.
                        if (httpResult != null && httpResult.getResult() != null &&
                                !httpResult.getResult().isEmpty()) {
                            view.showAdvertisement(true, httpResult.getResult().get(0));
                        }

                    }

                    // Errors are ignored and the view is not notified.
                    @Override
                    public void onFailure(Throwable e) {
                    }
                }));
    }
}
