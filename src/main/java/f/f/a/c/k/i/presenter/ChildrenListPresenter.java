/*
 * Fetches the children linked to the view's trends id from DynamicApi and passes either the list
 * or a converted error to the view's requestData. The id is read when loadChildren runs, so a view
 * must be set at that moment.
 */
package f.f.a.c.k.i.presenter;

import com.garlanix.tg.ent.api.children.DynamicApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.dynamic.model.TrendsChildren;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import f.f.a.c.k.i.contract.ChildrenListContract;

import java.util.List;

import javax.inject.Inject;

public class ChildrenListPresenter extends MvpPresenterImpl<ChildrenListContract.View> implements ChildrenListContract.Presenter {

    private final DynamicApi dynamicApi;

    @Inject
    public ChildrenListPresenter(DynamicApi dynamicApi) {
        this.dynamicApi = dynamicApi;
    }

    @Override
    public void loadChildren() {
        // The trends id is taken from the view once, when the request is built.
        addSubscription(dynamicApi.getTrendsChildrenList(view.getTrendsId())
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<List<TrendsChildren>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<TrendsChildren>> listHttpResult) {
                        // The response can arrive after the view has detached, in which case the
                        // result is dropped.
                        if (isViewAttached()) {
                            view.requestData(true, listHttpResult.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (isViewAttached()) {
                            // A failure also passes true as the first argument, together with a
                            // null list and the throwable converted by
                            // NetworkHelper.fromThrowable.
                            view.requestData(true, null, NetworkHelper.fromThrowable(t));
                        }
                    }
                }));
    }
}
