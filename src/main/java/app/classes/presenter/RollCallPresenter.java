/*
 * Lists a course's roll call records for a shop and cancels one record by its attendance id. Both
 * requests pass through the RxTransformers transformer and addSubscription. Both report to the
 * view only while it is attached. The list arrives through requestData, carrying the payload on
 * success, or the throwable plus NetworkHelper.fromThrowable(e) on failure. A cancellation arrives
 * through onRollCallCancelled with a flag, the attendance id and a message.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.classes.model.OTORollCallRecordModel;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.classes.contract.RollCallRecordContract;
import app.core.mvp.MvpPresenterImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for a course's roll call records: lists them and cancels one.
 */
public class RollCallPresenter extends MvpPresenterImpl<RollCallRecordContract.View> implements RollCallRecordContract.Presenter {

    private final ClassesApi classesApi;

    @Inject
    public RollCallPresenter(ClassesApi classesApi) {
        this.classesApi = classesApi;
    }

    @Override
    public void getRollCallRecordList(String shopId, String courseId) {
        addSubscription(classesApi.getRollCallRecordList(shopId, courseId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<OTORollCallRecordModel>>>() {
                    @Override
                    public void onSuccess(Result<List<OTORollCallRecordModel>> result) {
                        if (isViewAttached()) {
                            view.requestData(true, result.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }

                    }
                })
        );
    }

    @Override
    public void cancelRollCall(String shopId, final String attendanceId) {
        addSubscription(classesApi.cancelRollCall(shopId, attendanceId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // Neither callback reloads the record list after a cancellation.
                            view.onRollCallCancelled(true, attendanceId, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // The failure text is the exception's own message rather than a
                            // NetworkHelper error.
                            view.onRollCallCancelled(false, attendanceId, e.getMessage());
                        }

                    }
                })
        );
    }
}
