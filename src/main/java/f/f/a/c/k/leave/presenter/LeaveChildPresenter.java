/*
 * Runs the two network steps behind leave by phone: loadChildList fetches the children linked to a
 * mobile number for a store, and leaveByPhone records the leave for the chosen child. Each call
 * goes through the injected LeaveApi, applies loginRetryTransformer and is registered with
 * addSubscription. Results reach the view through the matching contract callback, and a transport
 * error arrives as a failure carrying the exception message.
 */
package f.f.a.c.k.leave.presenter;

import app.core.mvp.MvpPresenterImpl;

import com.garlanix.tg.ent.api.leave.LeaveApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.leave.model.LeaveChildListBean;
import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import f.f.a.c.k.leave.contract.LeaveChildContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeaveChildPresenter extends MvpPresenterImpl<LeaveChildContract.View>
        implements LeaveChildContract.Presenter {
    private final LeaveApi leaveApi;

    @Inject
    public LeaveChildPresenter(LeaveApi leaveApi) {
        this.leaveApi = leaveApi;
    }

    @Override
    public void leaveByPhone(int phoneUserId, int childId, int studentId, String storeId) {
        addSubscription(leaveApi.leaveByPhone(phoneUserId, childId, studentId, storeId)
                .compose(RxTransformers.loginRetryTransformer()).subscribe(new LoadingSubscriber<Result<LeaveResultBean>>(view) {
                    @Override
                    public void onSuccess(Result<LeaveResultBean> result) {
                        // A response without a payload is reported as a failure, so the view never
                        // gets a null bean with the success flag set.
                        if (result.getResult() != null) {
                            view.onLeaveByPhoneResult(true, result.getResult(), result.getMessage());
                        } else {
                            view.onLeaveByPhoneResult(false, null, result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onLeaveByPhoneResult(false, null, e.getMessage());
                    }
                }));
    }

    @Override
    public void loadChildList(String mobile, String storeId) {
        addSubscription(leaveApi.getLeaveChildList(mobile, storeId).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<List<LeaveChildListBean>>>(view) {
                    @Override
                    public void onSuccess(Result<List<LeaveChildListBean>> result) {
                        // Unlike leaveByPhone, a missing payload still counts as success here: a
                        // null result with message "ok" becomes (true, empty list, "ok").
                        if (result.getResult() != null) {
                            view.onChildListResult(true, result.getResult(), result.getMessage());
                        } else {
                            view.onChildListResult(true, new ArrayList<>(), result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On transport failure the list argument is null rather than empty, so a
                        // view must check the flag before reading the list.
                        view.onChildListResult(false, null, e.getMessage());
                    }
                }));
    }
}
