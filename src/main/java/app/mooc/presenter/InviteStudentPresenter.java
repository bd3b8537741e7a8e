/*
 * Lists students who can be invited to a live room and sends invitations to a chosen set. The list
 * call uses a plain ResultSubscriber, so no loading indicator is tied to it, while the invite call
 * uses a LoadingSubscriber bound to the view. Both go through the login retry transformer and
 * addSubscription, and the view is called only while attached.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.mooc.model.InviteStudentBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import course.contract.InviteContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InviteStudentPresenter extends MvpPresenterImpl<InviteContract.InviteView> implements InviteContract.InvitePresenter {
    private final MoocApi moocApi;

    @Inject
    public InviteStudentPresenter(MoocApi moocApi) {
        this.moocApi = moocApi;
    }

    @Override
    public void getInviteStudentList(String roomId, String studentName, int pageSize, int pageNum) {
        // Arguments go in the order roomId, studentName, pageSize, pageNum, with the page size
        // ahead of the page number.
        addSubscription(moocApi.getInviteStudentList(roomId, studentName, pageSize, pageNum)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<InviteStudentBean>>>() {
                    @Override
                    public void onSuccess(Result<List<InviteStudentBean>> result) {
                        if (isViewAttached()) {
                            // A null list is reported as failure with an empty list, so the view
                            // never gets a null list from this callback.
                            if (result.getResult() != null) {
                                view.requestData(true, result.getResult(), null);
                            } else {
                                view.requestData(false, new ArrayList<>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // On error the second argument is the throwable itself where a list
                            // normally goes, next to its NetworkHelper translation.
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }

    @Override
    public void requestInviteStudents(String roomId, List<String> studentIds, String studentName) {
        // The ids travel in the body through toRequestBody, while the room id and name go as
        // separate parameters.
        addSubscription(moocApi.sendLiveInviteMessage(roomId, studentName, toRequestBody(studentIds))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // The server message is ignored on success and a fixed confirmation
                            // text is shown instead.
                            view.showInviteResult(true, "邀请已发送");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showInviteResult(false, e.getMessage());
                        }
                    }
                }));
    }
}
