package app.homework;

import app.core.mvp.MvpPresenterImpl;
import f.f.a.c.k.o0.homeworkcontract.DetailContract;
import com.garlanix.tg.ent.api.work.WorkApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

/**
 * Generic over the callback so subclasses bind their own view contract and still inherit the
 * delete request in deleteCommitHomework.
 */
public class HomeworkCommitDeletePresenter<T extends DetailContract.DetailCallback> extends MvpPresenterImpl<T> implements DetailContract.DetailPresenter<T> {

    /**
     * Package-visible so subclasses send their own requests through this same instance.
     */
    WorkApi workApi;

    @Inject
    public HomeworkCommitDeletePresenter(WorkApi workApi) {
        this.workApi = workApi;
    }

    /**
     * Deletes a commit. Both outcomes pass the same id back, so the view can tell which item the
     * result belongs to.
     */
    @Override
    public void deleteCommitHomework(final String id) {
        addSubscription(workApi.deleteCommitHomework(id)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result data) {
                        view.onDeleteResult(true, id, data.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onDeleteResult(false, id, e.getMessage());
                    }
                }));
    }
}
