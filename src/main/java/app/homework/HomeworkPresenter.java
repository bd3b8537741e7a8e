/*
 * Handles three actions on one homework for the HomeworkCallback view: deleting it, loading its
 * detail and sending a reminder. Delete and remind run under LoadingSubscriber and report the
 * server or error message through their own callbacks. The detail load reports through requestData
 * with the full Result. Each request passes the login-retry transformer and is tracked by
 * addSubscription.
 */
package app.homework;

import app.core.mvp.MvpPresenterImpl;
import f.f.a.c.k.o0.homeworkcontract.HomeworkContract;
import com.garlanix.tg.ent.api.work.WorkApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.work.model.HomeworkCommitDetail;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

public class HomeworkPresenter extends MvpPresenterImpl<HomeworkContract.HomeworkCallback> implements HomeworkContract.HomeworkPresenter {

    private WorkApi workApi;

    @Inject
    public HomeworkPresenter(WorkApi workApi) {
        this.workApi = workApi;
    }

    @Override
    public void deleteHomework(String homeworkId) {
        addSubscription(workApi.deleteHomework(homeworkId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result data) {
                        // Success passes the server message as is; unlike the edit presenter, no
                        // fallback text replaces an empty one.
                        view.onDeleteResult(true, data.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onDeleteResult(false, e.getMessage());
                    }
                }));
    }

    @Override
    public void getHomeworkDetail(String homeworkId) {
        addSubscription(workApi.getHomeworkDetail(homeworkId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HomeworkCommitDetail>>() {
                    @Override
                    public boolean checkSuccess(Result<HomeworkCommitDetail> data) {
                        // Result codes 200 and 250 both count as success here, and any other code
                        // takes the failure path. For example, a response with code 250 reaches
                        // onSuccess.
                        return data.getCode() == 200 || data.getCode() == 250;
                    }

                    @Override
                    public void onSuccess(Result<HomeworkCommitDetail> data) {
                        // The whole Result is passed, not just its payload, so the view can still
                        // read the code and tell 200 from 250.
                        view.requestData(true, data, null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));

    }

    @Override
    public void remindHomework(String homeworkId) {
        // Follows the same flow as deleteHomework but reports through onRemindResult.
        addSubscription(workApi.remindHomework(homeworkId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result data) {
                        view.onRemindResult(true, data.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onRemindResult(false, e.getMessage());
                    }
                }));
    }
}
