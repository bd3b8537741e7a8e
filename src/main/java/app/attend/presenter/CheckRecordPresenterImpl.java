package app.attend.presenter;

import com.garlanix.tg.ent.api.attend.AttendApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.sign.model.AttendRecordV2;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

import app.attend.contract.CheckRecordContract;
import app.core.mvp.MvpPresenterImpl;

/**
 * Loads the whole school's check records of one date; the record goes to the view's requestData.
 */
public class CheckRecordPresenterImpl extends MvpPresenterImpl<CheckRecordContract.CheckRecordView>
        implements CheckRecordContract.CheckRecordPresenter {
    private final AttendApi attendApi;

    @Inject
    public CheckRecordPresenterImpl(AttendApi attendApi) {
        this.attendApi = attendApi;
    }

    @Override
    public void loadCheckRecordList(String eId, String date) {
        addSubscription(attendApi.getCheckRecordList(eId, date)
                .compose(RxTransformers.<Result<AttendRecordV2>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<AttendRecordV2>>() {
                    @Override
                    public void onSuccess(Result<AttendRecordV2> result) {
                        view.requestData(true, result.getResult(), null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));
    }
}
