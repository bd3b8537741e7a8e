/*
 * Loads the child list for a search text from ChildrenApi and reports the outcome to the attached
 * view. The request passes through a transformer from RxTransformers before a LoadingSubscriber,
 * built with the view, receives it.
 */
package app.elrinix.presenter;

import com.garlanix.tg.ent.api.children.ChildrenApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.trends.elrinix.model.ChildBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.elrinix.contract.ElriNixContract;
import app.core.mvp.MvpPresenterImpl;

import javax.inject.Inject;

public class ChildPresenter extends MvpPresenterImpl<ElriNixContract.View> implements ElriNixContract.Presenter {
    private final ChildrenApi childrenApi;

    @Inject
    public ChildPresenter(ChildrenApi childrenApi) {
        this.childrenApi = childrenApi;
    }

    @Override
    public void getChildList(String searchContent) {
        // The subscription is handed to the base presenter through addSubscription rather than
        // kept here.
        addSubscription(childrenApi.getChildList(searchContent)
                .compose(RxTransformers.<Result<ChildBean>>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<ChildBean>>(view) {

                    @Override
                    public void onSuccess(Result<ChildBean> result) {
                        // The view is read through the outer presenter at callback time, not
                        // captured when the request starts.
                        ChildPresenter.this.view.onChildListLoaded(true, result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed request reports false with a null result, so the view must
                        // check the flag before using the data.
                        ChildPresenter.this.view.onChildListLoaded(false, null);
                    }
                }));

    }
}
