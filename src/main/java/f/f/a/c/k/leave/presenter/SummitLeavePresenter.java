/*
 * Submits a leave whose request body is the caller's map, converted with toRequestBody, and
 * forwards the outcome to the view. The call goes through loginRetryTransformer and
 * addSubscription like the other leave presenters. On success, though, it passes the whole Result
 * wrapper, so the view must inspect the payload and message itself. On failure the view gets a
 * null Result and the exception message.
 */
package f.f.a.c.k.leave.presenter;

import app.core.mvp.MvpPresenterImpl;

import com.garlanix.tg.ent.api.leave.LeaveApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.leave.model.LeaveSuccessBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import f.f.a.c.k.leave.contract.SummitLeaveContract;

import java.util.Map;

import javax.inject.Inject;

public class SummitLeavePresenter extends MvpPresenterImpl<SummitLeaveContract.View>
        implements SummitLeaveContract.Presenter {
    @Override
    public void submitLeave(Map<String, Object> body) {
        // The map is sent as given, with no keys added here, so the caller must supply every field
        // the request needs.
        addSubscription(leaveApi.summitLeave(toRequestBody(body))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<LeaveSuccessBean>>(view) {
                    @Override
                    public void onSuccess(Result<LeaveSuccessBean> result) {
                        // Any response that passes loginRetryTransformer counts as success, even if its
                        // payload is null, and the view receives the full Result.
                        view.onSubmitLeaveResult(true, result, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onSubmitLeaveResult(false, null, e.getMessage());
                    }
                }));
    }

    private final LeaveApi leaveApi;

    @Inject
    public SummitLeavePresenter(LeaveApi leaveApi) {
        this.leaveApi = leaveApi;
    }
}
