/*
 * Fetches a child's records for a month through ChildrenApi and reports the outcome to the
 * attached view through one callback. On success the view gets the server's list and message. On
 * failure it gets a null list with the error text, so the view tells the two cases apart by the
 * null list.
 */
package pritedex.presenter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.children.PriteDexRecord;
import com.garlanix.tg.ent.api.children.ChildrenApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import pritedex.contract.PriteDexContract;

import java.util.List;

import javax.inject.Inject;

public class PriteDexPresenter extends MvpPresenterImpl<PriteDexContract.View> implements PriteDexContract.Presenter {

    private final ChildrenApi childrenApi;

    @Inject
    public PriteDexPresenter(ChildrenApi childrenApi) {
        this.childrenApi = childrenApi;
    }

    @Override
    public void getPriteDexRecord(long childId, String month) {
        // The subscription is handed to the base presenter's addSubscription rather than kept
        // here, and the login-retry transformer wraps the request before subscribing.
        addSubscription(childrenApi.getPriteDexRecord(childId, month)
                .compose(RxTransformers.<Result<List<PriteDexRecord>>>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<List<PriteDexRecord>>>(view) {

                    @Override
                    public void onSuccess(Result<List<PriteDexRecord>> result) {
                        view.onPriteDexRecords(result.getResult(), result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if(e != null){
                            view.onPriteDexRecords(null, e.getMessage());
                        }else{
                            // A null throwable still yields a message, taken from the server_busy
                            // string resource.
                            view.onPriteDexRecords(null, ResourceUtils.getResources().getString(R.string.server_busy));
                        }
                    }
                }));
    }
}
