/*
 * Loads one page of operate data through HomeApi and reports it to OperateView's requestData. The
 * request passes through RxTransformers.loginRetryTransformer() and is registered with
 * addSubscription.
 */
package home.presenter;

import com.garlanix.tg.ent.api.home.HomeApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.home.model.OperateDataBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import home.contract.OperateContract.OperatePresenter;
import home.contract.OperateContract.OperateView;

import javax.inject.Inject;

/**
 * 机构/老师的运营[数据]
 */
public class OperatePresenterImpl extends MvpPresenterImpl<OperateView> implements OperatePresenter {

    /**
     * Injected API client, used by the only request this presenter makes.
     */
    private final HomeApi homeApi;

    @Inject
    public OperatePresenterImpl(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    public void getOperateDataList(String shopId, String timeCode, int page, int pageSize) {
        // shopId, timeCode, page and pageSize go to the API unchanged.
        addSubscription(homeApi.getOperateDataList(shopId, timeCode, page, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<OperateDataBean>>() {

                    @Override
                    public void onSuccess(Result<OperateDataBean> result) {
                        if (isViewAttached()) {
                            // A successful response with a null payload is reported as a failure,
                            // with no error and no message.
                            if (result.getResult() != null) {
                                view.requestData(true, result.getResult(), null);
                            } else {
                                view.requestData(false, null, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // Failure passes the throwable itself as the data argument, plus
                            // whatever NetworkHelper.fromThrowable derives from it; nothing is
                            // sent once the view has detached.
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }
}
