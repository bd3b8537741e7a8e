/*
 * Sends a pick-up code for a store to the leave API and reports the outcome to the attached view.
 * fetchQrLeave wraps the code in a one-entry map and converts it with the base class's
 * toRequestBody. It then applies loginRetryTransformer and registers the subscription with
 * addSubscription. The LeaveApi arrives only through the constructor, so every instance needs one
 * passed in, directly or by injection.
 */
package f.f.a.c.k.leave.presenter;

import app.core.mvp.MvpPresenterImpl;

import com.garlanix.tg.ent.api.leave.LeaveApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import f.f.a.c.k.leave.contract.LeaveQrContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LeaveQrPresenter extends MvpPresenterImpl<LeaveQrContract.View>
        implements LeaveQrContract.Presenter {
    @Override
    public void fetchQrLeave(String pickUpCode, String storeId) {
        // The pick-up code goes in the request body, and the store id is passed to the API call
        // separately.
        Map<String, Object> body = new HashMap<>();
        body.put("pickUpCode", pickUpCode);
        RequestBody reqBody = toRequestBody(body);
        addSubscription(leaveApi.getQRCodeLeave(reqBody, storeId).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<LeaveResultBean>>(view) {
                    @Override
                    public void onSuccess(Result<LeaveResultBean> result) {
                        // A response with no payload is treated as a failure and the view gets a
                        // null bean, the same rule the phone-based leave uses.
                        if (result.getResult() != null) {
                            view.onQrLeaveResult(true, result.getResult(), result.getMessage());
                        } else {
                            view.onQrLeaveResult(false, null, result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onQrLeaveResult(false, null, e.getMessage());
                    }
                }));
    }

    private final LeaveApi leaveApi;

    @Inject
    public LeaveQrPresenter(LeaveApi leaveApi) {
        this.leaveApi = leaveApi;
    }
}
