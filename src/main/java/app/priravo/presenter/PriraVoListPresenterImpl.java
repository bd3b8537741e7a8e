/*
 * Fetches a paged care-class list and a class's student-count summary from PriraVoApi. Both go
 * through the login-retry transformer and addSubscription. The list reaches the view's generic
 * requestData callback after being unwrapped from its HttpPager, and the count reaches
 * onPriraVoStudentNum. Only the list callbacks check isViewAttached before touching the view.
 */
package app.priravo.presenter;

import com.garlanix.tg.ent.api.priravo.PriraVoApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoListBean;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoStudentNumBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.priravo.contract.PriraVoListContract;
import app.core.mvp.MvpPresenterImpl;

import java.util.ArrayList;

import javax.inject.Inject;

public class PriraVoListPresenterImpl extends MvpPresenterImpl<PriraVoListContract.PriraVoListView>
        implements PriraVoListContract.PriraVoListPresenter {

    private final PriraVoApi priraVoApi;

    @Inject
    public PriraVoListPresenterImpl(PriraVoApi priraVoApi) {
        this.priraVoApi = priraVoApi;
    }

    /**
     * The contract names the first parameter url; here it is called id and is passed to the API in
     * the same position, with page and size unchanged.
     */
    @Override
    public void getPriraVoList(String id, int page, int size) {
        addSubscription(priraVoApi.getPriraVoList(id, page, size)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<PriraVoListBean>>>() {
                    @Override
                    public void onSuccess(Result<HttpPager<PriraVoListBean>> result) {
                        if (isViewAttached()) {
                            if (result.getResult() != null) {
                                // Only getList() is forwarded, so the HttpPager's paging fields
                                // are not given to the view.
                                view.requestData(true, result.getResult().getList(), null);
                            } else {
                                // A null payload becomes a failure with an empty list rather than
                                // a null.
                                view.requestData(false, new ArrayList<>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            // The throwable itself is the data argument, and NetworkHelper derives
                            // the message from it.
                            view.requestData(false, throwable, NetworkHelper.fromThrowable(throwable));
                        }
                    }
                }));
    }

    @Override
    public void getPriraVoStudentNum(String id) {
        // Reports through onPriraVoStudentNum. A failure passes a null Result and the
        // throwable's message.
        addSubscription(priraVoApi.getPriraVoStudentNum(id)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<PriraVoStudentNumBean>>() {
                    @Override
                    public void onSuccess(Result<PriraVoStudentNumBean> result) {
                        // On success the whole Result goes to the view, which reads the
                        // PriraVoStudentNumBean out of it.
                        view.onPriraVoStudentNum(true, result, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        view.onPriraVoStudentNum(false, null, throwable.getMessage());
                    }
                }));
    }
}
