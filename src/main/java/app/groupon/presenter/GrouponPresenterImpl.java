/*
 * Loads pages of group-buying templates and hands the result to the attached view.
 * loadGroupBuyingList passes the API call through loginRetryTransformer and registers the
 * subscription with addSubscription. On completion it calls the view's requestData with either the
 * page's list or an error built by NetworkHelper. Both callbacks check isViewAttached first, so a
 * response that arrives after the view detaches is dropped.
 */
package app.groupon.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.groupon.contract.GrouponContract;

import com.garlanix.tg.ent.api.groupon.GroupBuyingApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateModel;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

public class GrouponPresenterImpl extends MvpPresenterImpl<GrouponContract.GrouponView> implements
        GrouponContract.GrouponPresenter {

    /**
     * Supplied through the constructor by GrouponPresenterImpl_Factory.
     */
    private final GroupBuyingApi api;

    @Inject
    public GrouponPresenterImpl(GroupBuyingApi api) {
        this.api = api;
    }

    @Override
    public void loadGroupBuyingList(String status, int pageIndex, int pageSize) {
        addSubscription(api.getGroupBuyingList(status, pageIndex, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<HttpPager<GroupBuyingTemplateModel>>>() {
                    @Override
                    public void onSuccess(HttpResult<HttpPager<GroupBuyingTemplateModel>> result) {
                        if (isViewAttached()) {
                            // Hands over only the page's list, not the surrounding pager object.
                            view.requestData(true, result.getResult().getList(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            // On failure the view receives a null list and the converted error.
                            view.requestData(false, null, NetworkHelper.fromThrowable(throwable));
                        }
                    }
                }));
    }
}
