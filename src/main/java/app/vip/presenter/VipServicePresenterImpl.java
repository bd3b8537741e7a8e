/*
 * Fetches VIP add-on services, and the paged history of their purchases, from VipApi and reports
 * both through the view's requestData. Each call composes its request with
 * RxTransformers.loginRetryTransformer(), subscribes with a ResultSubscriber, and registers the
 * subscription through addSubscription. Every callback first checks isViewAttached(), so a
 * response that arrives after the view has detached is dropped.
 */
package app.vip.presenter;

import com.garlanix.tg.ent.api.vip.VipApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.vip.model.VipBuyListBean;
import com.garlanix.tg.ent.ui.vip.model.VipProductBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.vip.contract.VipServiceContract.VipServicePresenter;
import app.vip.contract.VipServiceContract.VipServiceView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description : vip增值服务
 */

public class VipServicePresenterImpl extends MvpPresenterImpl<VipServiceView> implements VipServicePresenter{

    private final VipApi vipApi;

    @Inject
    public VipServicePresenterImpl(VipApi vipApi){
        this.vipApi = vipApi;
    }

    @Override
    public void getVipServiceList(){
        addSubscription(vipApi.getVipServiceList()
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<VipProductBean>>>() {

                    @Override
                    public void onSuccess(Result<List<VipProductBean>> data) {
                        // The attach check comes first because the callback can fire after the
                        // view is gone; with no view, nothing is delivered.
                        if (isViewAttached()) {
                            // A null result is replaced by an empty list, so a successful call
                            // never hands the view null.
                            if (data.getResult()!=null) {
                                view.requestData(true, data.getResult(),null);
                            }else {
                                view.requestData(true, new ArrayList<VipProductBean>(),null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            // On failure the throwable itself goes in the data slot, with the
                            // message derived by NetworkHelper.fromThrowable as the third
                            // argument.
                            view.requestData(false, throwable, NetworkHelper.fromThrowable(throwable));
                        }
                    }
                }));
    }

    @Override
    public void loadVipBuyList(int pageIndex, int pageSize, String searchKey){
        // pageIndex, pageSize and searchKey are forwarded unchanged to getVipServiceBuyList, with
        // no range check here.
        addSubscription(vipApi.getVipServiceBuyList(pageIndex, pageSize, searchKey)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<VipBuyListBean>>>() {

                    @Override
                    public void onSuccess(Result<HttpPager<VipBuyListBean>> data){
                        if (isViewAttached()) {
                            if (data.getResult()!=null) {
                                // Only the pager's list reaches the view; the HttpPager wrapper
                                // itself is not passed on.
                                view.requestData(true, data.getResult().getList(),null);
                            }else {
                                view.requestData(true, new ArrayList<VipBuyListBean>(),null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            view.requestData(false, throwable, NetworkHelper.fromThrowable(throwable));
                        }
                    }
                }));
    }
}
