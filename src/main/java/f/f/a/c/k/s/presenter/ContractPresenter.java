/*
 * Fetches contract data through MyInfoApi and hands each outcome to the view's requestData
 * callback. Each call wraps its request in the login-retry transformer and registers the
 * subscription with addSubscription. Before touching the view it checks isViewAttached, so results
 * that arrive after detach are dropped. On success the page's item list is passed (or null for a
 * confirmation); on failure the data is null and the error is converted by NetworkHelper.
 */
package f.f.a.c.k.s.presenter;

import app.core.mvp.MvpPresenterImpl;
import com.garlanix.tg.ent.api.mine.MyInfoApi;
import com.garlanix.tg.ent.ui.mine.model.Contract;
import com.garlanix.tg.ent.ui.mine.model.ContractQureBean;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;
import f.f.a.c.k.s.contract.ContractListContract;

import javax.inject.Inject;

public class ContractPresenter extends MvpPresenterImpl<ContractListContract.View> implements ContractListContract.Presenter {

    private final MyInfoApi myInfoApi;

    /**
     * Called by the Dagger factory, which supplies the API from its provider.
     */
    @Inject
    public ContractPresenter(MyInfoApi myInfoApi) {
        this.myInfoApi = myInfoApi;
    }

    /**
     * Confirms the contract with the given id; the success response carries nothing, so the view
     * gets null items.
     */
    @Override
    public void getContractConfirm(int id) {

        addSubscription(myInfoApi.getContractConfirm(id)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result>() {

                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.requestData(true, null, null);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, null, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));

    }

    /**
     * Loads one page of a user's contracts; only the page's list is forwarded, so the other fields
     * of the HttpPager do not reach the view.
     */
    @Override
    public void getContractList(String userId, int pageNum, int pageSize) {
        addSubscription(myInfoApi.getContractList(userId, pageNum, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<Contract>>>() {

                    @Override
                    public void onSuccess(Result<HttpPager<Contract>> result) {
                        if (isViewAttached()) {
                            view.requestData(true, result.getResult().getList(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, null, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }

    /**
     * Loads a page of contract questions through the same requestData callback as the contract
     * list, so the item type the view receives depends on which request it made.
     */
    @Override
    public void getContractQuestions(int pageNum, int pageSize) {
        addSubscription(myInfoApi.getContracQuetList(pageNum, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<ContractQureBean>>>() {

                    @Override
                    public void onSuccess(Result<HttpPager<ContractQureBean>> result) {
                        if (isViewAttached()) {
                            view.requestData(true, result.getResult().getList(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, null, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }
}
