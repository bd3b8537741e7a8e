/*
 * Pages through the commits of one committer and hands the whole pager to the ReportCallback view.
 * Commits can be deleted through the inherited deleteCommitHomework, whose result also lands on
 * this view. The workApi field and the view come from the superclasses.
 */
package app.homework;

import f.f.a.c.k.o0.homeworkcontract.ReportContract;
import com.garlanix.tg.ent.api.work.WorkApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.work.model.Homework;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

/**
 * Extends the delete presenter, so one view can both page through commits for orgId and delete
 * them via deleteCommitHomework.
 */
public class StudentCommitListPresenter extends HomeworkCommitDeletePresenter<ReportContract.ReportCallback> implements ReportContract.ReportPresenter {

    @Inject
    public StudentCommitListPresenter(WorkApi workApi) {
        super(workApi);
    }

    @Override
    public void getStudentCommitList(String committerId, int page, int pageSize) {
        // committerId, page and pageSize are forwarded to the API unchanged.
        addSubscription(workApi.getStudentCommitList(committerId, page, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<Homework>>>() {
                    @Override
                    public void onSuccess(Result<HttpPager<Homework>> data) {
                        // The pager is passed as is; there is no empty-list substitution like the
                        // one in the homework list presenters.
                        view.requestData(true, data.getResult(), null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the data argument is null, and the error comes from
                        // NetworkHelper.fromThrowable.
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));

    }
}
