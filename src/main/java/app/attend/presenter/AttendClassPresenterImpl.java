package app.attend.presenter;

import com.garlanix.tg.ent.api.attend.AttendApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.sign.model.AttendClassListBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.List;

import javax.inject.Inject;

import app.attend.contract.AttendClassContract;
import app.core.mvp.MvpPresenterImpl;

/**
 * Loads the classes the teacher takes attendance for; the list goes to the view's requestData.
 */
public class AttendClassPresenterImpl extends MvpPresenterImpl<AttendClassContract.AttendClassView>
        implements AttendClassContract.AttendClassPresenter {
    private final AttendApi attendApi;

    @Inject
    public AttendClassPresenterImpl(AttendApi attendApi) {
        this.attendApi = attendApi;
    }

    @Override
    public void getAttendClassList(String eId) {
        addSubscription(attendApi.getAttendClassList(eId)
                .compose(RxTransformers.<Result<List<AttendClassListBean>>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<AttendClassListBean>>>() {
                    @Override
                    public void onSuccess(Result<List<AttendClassListBean>> result) {
                        view.requestData(true, result.getResult(), null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));
    }
}
