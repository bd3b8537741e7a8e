/*
 * Loads one page of potential clients filtered by name and pushes it into the view's list
 * callback. The request goes through loginRetryTransformer and a ResultSubscriber registered with
 * addSubscription. Both callbacks do nothing if the view has detached before the response arrives.
 * Only the first page also shows its description block above the list.
 */
package app.store.presenter;

import com.garlanix.tg.ent.api.home.PotentialClientApi;
import com.garlanix.tg.ent.api.home.PotentialClientPager;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.store.model.PotentialClient;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.store.contract.PotentialClientContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class PotentialClientPresenterImpl extends MvpPresenterImpl<PotentialClientContract.PotentialClientView> implements PotentialClientContract.PotentialClientPresenter {

    private final PotentialClientApi potentialClientApi;

    @Inject
    public PotentialClientPresenterImpl(PotentialClientApi potentialClientApi){
        this.potentialClientApi = potentialClientApi;
    }

    @Override
    public void getPotentialClientList(String name, int page, int pageSize) {
        addSubscription(potentialClientApi.getPotentialClientList(name,page,pageSize)
                .compose(RxTransformers.<Result<PotentialClientPager>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<PotentialClientPager>>() {
                    @Override
                    public void onSuccess(Result<PotentialClientPager> result) {
                        if (isViewAttached()) {
                            // A null result or a null pager is reported as success with a new
                            // empty list, not as a failure.
                            if (result.getResult() != null && result.getResult().getClientHttpPager() != null) {
                                // For example, page 1 with a description calls showDescription and
                                // then requestData. Page 2 calls only requestData, even if a
                                // description is present.
                                if (page == 1) {
                                    PotentialClientPager.PotentialClientDescription description = result.getResult().getDescription();
                                    if (description != null) {
                                        view.showDescription(description.getTitle(), description.getDescription());
                                    }
                                }
                                view.requestData(true, result.getResult().getClientHttpPager().getList(), null);
                            } else {
                                view.requestData(true, new ArrayList<PotentialClient>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // Failure passes the throwable itself plus the value
                            // NetworkHelper.fromThrowable derives from it.
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }

}
