/*
 * Loads recruit point details and pages of resumes for a RecruitPointContract view. Each method
 * sends one ResumeApi request composed with the login retry transformer and registers it through
 * addSubscription. Results reach the view only while it is attached, and the two requests are
 * independent.
 */
package app.resume.presenter;

import com.garlanix.tg.ent.api.resume.ResumeApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.resume.model.RecruitPointDetail;
import com.garlanix.tg.ent.ui.resume.model.Resume;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import resume.contract.RecruitPointContract;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * 简历列表Presenter
 */
public class ResumeListPresenter extends MvpPresenterImpl<RecruitPointContract.View> implements RecruitPointContract.Presenter {
    private final ResumeApi resumeApi;

    @Inject
    public ResumeListPresenter(ResumeApi resumeApi) {
        this.resumeApi = resumeApi;
    }

    @Override
    public void getRecruitPointDetail() {
        addSubscription(
                resumeApi.getRecruitPointDetail()
                        .compose(RxTransformers.<Result<RecruitPointDetail>>loginRetryTransformer())
                        .subscribe(new ResultSubscriber<Result<RecruitPointDetail>>() {
                            @Override
                            public void onSuccess(Result<RecruitPointDetail> result) {
                                if (isViewAttached()) {
                                    // Only success reaches the view. A failure is swallowed, so
                                    // the view gets no callback at all and must not wait for one.
                                    view.onRecruitPointDetailLoaded(true, result.getResult());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                // 获取失败时不做处理
                            }
                        })
        );
    }

    @Override
    public void getResumeList(int page, int pageSize, Map<String, String> filters) {
        addSubscription(
                resumeApi.getResumeList(page, pageSize, filters)
                        .compose(RxTransformers.<Result<HttpPager<Resume>>>loginRetryTransformer())
                        .subscribe(new ResultSubscriber<Result<HttpPager<Resume>>>() {
                            @Override
                            public void onSuccess(Result<HttpPager<Resume>> result) {
                                if (isViewAttached()) {
                                    // A null page result becomes an empty list, so the view always
                                    // gets a list on success; otherwise the pager's list is passed
                                    // as returned.
                                    view.requestData(true, result.getResult() == null ? new ArrayList<Resume>() : result.getResult().getList(), null);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (isViewAttached()) {
                                    // On failure the throwable itself fills the data slot, and the
                                    // third argument carries what NetworkHelper.fromThrowable
                                    // derives from it; on success that argument is null.
                                    view.requestData(false, e, NetworkHelper.fromThrowable(e));
                                }
                            }
                        })
        );
    }
}
