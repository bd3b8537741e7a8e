/*
 * Loads and saves the attendance time settings for the sign view. getAttendTimeSettings requests
 * the options for the view's shop and passes them, or the error, to requestData.
 * saveAttendTimeSettings turns an AttendanceOption into a request body and sends it under a
 * loading subscriber that shows a message while it runs, then reports the outcome through
 * showSaveResult. Both calls go through the login-retry transformer and touch the view only while
 * it is attached.
 */
package attend.presenter;

import attend.contract.SignContract;
import app.attendance.model.AttendanceOption;
import app.core.mvp.MvpPresenterImpl;

import com.garlanix.tg.ent.api.attendrecord.AttendRecordApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

public class AttendSettingsPresenter extends MvpPresenterImpl<SignContract.SignView> implements SignContract.SignPresenter {

    private final AttendRecordApi attendRecordApi;

    @Inject
    public AttendSettingsPresenter(AttendRecordApi attendRecordApi) {
        this.attendRecordApi = attendRecordApi;
    }

    @Override
    public void saveAttendTimeSettings(AttendanceOption option) {
        // LoadingSubscriber gets the view so it can show the message for the length of the
        // request; the handlers below only report the outcome.
        addSubscription(attendRecordApi.saveAttendTimeSettings(toRequestBody(option))
                .compose(RxTransformers.<Result>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view, "保存设置中...") {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // Success passes on the server's message, while failure uses the
                            // throwable's own message, which may be null.
                            view.showSaveResult(true,result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            view.showSaveResult(false, throwable.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void getAttendTimeSettings() {
        // Loads the current settings for the view's shop. Results are passed on only while the
        // view is attached.
        addSubscription(attendRecordApi.getAttendTimeSettings(view.getShopId())
                .compose(RxTransformers.<Result<AttendanceOption>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<AttendanceOption>>() {
                    @Override
                    public void onSuccess(Result<AttendanceOption> result) {
                        if (isViewAttached()) {
                            // The option object from the result goes to the view as it is, and a
                            // null result is passed on unchanged.
                            view.requestData(true,result.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (isViewAttached()) {
                            view.requestData(false, throwable, NetworkHelper.fromThrowable(throwable));

                        }
                    }
                }));
    }
}
