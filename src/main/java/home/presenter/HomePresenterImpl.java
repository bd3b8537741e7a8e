/*
 * Home page presenter that turns view requests into HomeApi calls and routes the results back to
 * HomeView. Each method builds its parameters, passes the request through
 * RxTransformers.loginRetryTransformer(), subscribes with a result subscriber and registers the
 * subscription through addSubscription. The injected homeApi and the inherited view are the only
 * shared state. Ad requests read the enterprise id from the view when they start.
 */
package home.presenter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.api.home.HomeApi;
import com.garlanix.tg.ent.api.home.HomeShopBean;
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.garlanix.tg.ent.ui.home.model.AdBean;
import com.garlanix.tg.ent.ui.home.model.RankListBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.HttpResultNew;
import com.pelratro.soft.httplibrary.http.HttpResultSubscriber;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import home.contract.HomeContract.HomePresenter;
import home.contract.HomeContract.HomeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 机构/老师的主页
 */
public class HomePresenterImpl extends MvpPresenterImpl<HomeView> implements
        HomePresenter {

    /**
     * Single API client, used by every request.
     */
    private final HomeApi homeApi;

    /**
     * Constructor injection; HomePresenterFactory calls this with its provider's HomeApi.
     */
    @Inject
    public HomePresenterImpl(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    public void loadAd() {
        Map<String, Object> params = new HashMap<>();
        // The enterprise id is read from view at call time and sent as eId.
        params.put("eId", view.getEnterpriseId());
        addSubscription(homeApi.getHomeAd(params)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<AdBean>() {

                    @Override
                    public void onSuccess(AdBean adBean) {
                        view.onAdLoaded(true, adBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure callbacks are skipped once the view has detached.
                        if (isViewAttached()) {
                            view.onAdLoaded(false, null);
                        }
                    }
                }));
    }

    @Override
    public void getShopHome(String shopId) {
        // Same endpoint as loadShopHome; only the view callback differs.
        addSubscription(homeApi
                .getShopHome(shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<HomeShopBean>>() {

                    @Override
                    public void onSuccess(HttpResult<HomeShopBean> result) {
                        if (isViewAttached()) {
                            // On success the msg argument still carries the server-busy string, so
                            // only isSuccess tells success from failure.
                            view.onShopHomeUpdated(true, result.getResult(), ResourceUtils.getResources().getString(R.string.server_busy));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // A non-null throwable supplies its own message, which may itself be
                            // null; otherwise the server-busy string is sent.
                            if(e!=null){
                                e.printStackTrace();
                                view.onShopHomeUpdated(false,null, e.getMessage());
                            }else {
                                view.onShopHomeUpdated(false, null,ResourceUtils.getResources().getString(R.string.server_busy));
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadShopHome(String shopId) {
        // Reports through onShopHomeLoaded, with the same message rules as getShopHome.
        addSubscription(homeApi
                .getShopHome(shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<HomeShopBean>>() {

                    @Override
                    public void onSuccess(HttpResult<HomeShopBean> result) {
                        if (isViewAttached()) {
                            view.onShopHomeLoaded(true, result.getResult(), ResourceUtils.getResources().getString(R.string.server_busy));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            if(e!=null){
                                e.printStackTrace();
                                view.onShopHomeLoaded(false,null, e.getMessage());
                            }else {
                                view.onShopHomeLoaded(false, null,ResourceUtils.getResources().getString(R.string.server_busy));
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadAdList() {
        Map<String, Object> params = new HashMap<>();
        // positionId is sent as the fixed value 6 along with the enterprise id.
        params.put("positionId", 6);
        params.put("eId", view.getEnterpriseId());
        // HttpResultSubscriber is typed on the list itself, so onSuccess receives the
        // advertisements without a result envelope.
        addSubscription(homeApi.getAdList(params)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new HttpResultSubscriber<List<Advertisement>>() {

                    @Override
                    public void onSuccess(List<Advertisement> list) {
                        view.onAdListLoaded(true, list);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure passes a null list.
                        view.onAdListLoaded(false, null);
                    }
                }));
    }

    @Override
    public void loadTeacherOrMechanismRank(String shopId, String pageSize, String page, String rankType, String dateType, String scopeType,
                                           String id) {
        // All paging and filter values are sent as strings, and null values still go into the map.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("rankType", rankType);
        params.put("dateType", dateType);
        params.put("scopeType", scopeType);
        // id is optional: it is added only when it is non-null and non-empty.
        if (id != null && !id.equals("")) {
            params.put("id", id);
        }
        addSubscription(homeApi.getTeacherOrMechanismList(params)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResultNew<RankListBean>>() {
                    @Override
                    public void onSuccess(HttpResultNew<RankListBean> hrn) {
                        if (isViewAttached()) {
                            // The whole HttpResultNew envelope is passed on, not just its
                            // RankListBean.
                            view.onRankLoaded(true, hrn);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // Both branches send a null result; a non-null throwable is also
                            // printed.
                            if(e!=null){
                                e.printStackTrace();
                                view.onRankLoaded(false,(HttpResultNew)null);
                            }else {
                                view.onRankLoaded(false,(HttpResultNew)null);
                            }
                        }
                    }
                }));
    }
}
