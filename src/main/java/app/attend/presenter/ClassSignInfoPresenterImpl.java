package app.attend.presenter;

import com.garlanix.tg.ent.api.attend.AttendApi;
import com.garlanix.tg.ent.common.base.contract.ApiRequestView;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.sign.model.ClassSignInfo;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.List;

import javax.inject.Inject;

import app.core.mvp.MvpPresenterImpl;

/**
 * Loads the sign-in overview of every care class of the store; the list goes to requestData.
 */
public class ClassSignInfoPresenterImpl extends MvpPresenterImpl<ApiRequestView> {
    private final AttendApi attendApi;

    @Inject
    public ClassSignInfoPresenterImpl(AttendApi attendApi) {
        this.attendApi = attendApi;
    }

    public void getClassSignInfoList(String eId) {
        addSubscription(attendApi.getClassSignInfoList(eId)
                .compose(RxTransformers.<HttpResult<List<ClassSignInfo>>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<List<ClassSignInfo>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<ClassSignInfo>> result) {
                        view.requestData(true, result.getResult(), null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));
    }
}
