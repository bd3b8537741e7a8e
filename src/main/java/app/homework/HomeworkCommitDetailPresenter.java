/*
 * Fetches one homework's detail through WorkApi and reports only its committer list to the
 * attached CommentCallback view. The request goes through the login-retry transformer and is
 * registered with addSubscription. Both outcomes end in view.requestData with a success flag.
 */
package app.homework;

import app.core.mvp.MvpPresenterImpl;
import f.f.a.c.k.o0.homeworkcontract.CommentContract;
import com.garlanix.tg.ent.api.work.WorkApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.work.model.HomeworkCommitDetail;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

/**
 * getHomeworkDetail reads the homework detail and hands its committer list to the view.
 */
public class HomeworkCommitDetailPresenter extends MvpPresenterImpl<CommentContract.CommentCallback> implements CommentContract.CommentPresenter {

    private WorkApi workApi;

    @Inject
    public HomeworkCommitDetailPresenter(WorkApi workApi) {
        this.workApi = workApi;
    }


    @Override
    public void getHomeworkDetail(String homeworkId) {
        addSubscription(workApi.getHomeworkDetail(homeworkId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HomeworkCommitDetail>>() {
                    @Override
                    public void onSuccess(Result<HomeworkCommitDetail> data) {
                        // Only the committer list leaves this presenter; the rest of the detail
                        // object is dropped, and the error argument is null on success.
                        view.requestData(true, data.getResult().getWorkCommitterList(), null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the list argument is null, and NetworkHelper.fromThrowable
                        // turns the throwable into the view's error value.
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));

    }
}
