/*
 * Fetches pages of resumes from ResumeApi.getWatchResumeList for a ResumeIndexContract view. Each
 * requestPage call sends one request, composed with the login retry transformer and registered
 * through addSubscription.
 */
package app.resume.presenter;

import com.garlanix.tg.ent.api.resume.ResumeApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.resume.model.Resume;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import resume.contract.ResumeIndexContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 谁看过我的简历Presenter
 */
public class WatchResumePresenter extends MvpPresenterImpl<ResumeIndexContract.View> implements ResumeIndexContract.Presenter {
    private final ResumeApi resumeApi;

    @Inject
    public WatchResumePresenter(ResumeApi resumeApi) {
        this.resumeApi = resumeApi;
    }

    @Override
    public void requestPage(int page, int pageSize) {
        addSubscription(
                resumeApi.getWatchResumeList(page, pageSize)
                        .compose(RxTransformers.<Result<HttpPager<Resume>>>loginRetryTransformer())
                        .subscribe(new ResultSubscriber<Result<HttpPager<Resume>>>() {
                            @Override
                            public void onSuccess(Result<HttpPager<Resume>> result) {
                                // Results reach the view only while it is attached. A null page
                                // becomes an empty list. A failure passes the throwable together
                                // with what NetworkHelper.fromThrowable derives from it, the same
                                // shape getResumeList in ResumeListPresenter uses.
                                if (isViewAttached()) {
                                    view.requestData(true,
                                            result.getResult() == null ? new ArrayList<Resume>() : result.getResult().getList(), null);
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

}
