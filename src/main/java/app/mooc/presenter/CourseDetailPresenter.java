/*
 * Loads an online course's detail and share info for a shop and switches the course's shelf
 * status, reporting each outcome to a ShareInfoView. Each public method builds one MoocApi
 * request, composes it with loginRetryTransformer and registers the subscription through
 * addSubscription, so the presenter keeps no request state of its own. Success and failure both
 * end in a single view call carrying a boolean flag, so the view learns the outcome of each
 * request through one method.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseShareInfo;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import course.contract.ShareInfoContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 课程在线课程详情展示
 */
public class CourseDetailPresenter extends MvpPresenterImpl<ShareInfoContract.ShareInfoView> implements ShareInfoContract.ShareInfoPresenter {

    /**
     * Set once by the injected constructor and used by all three requests.
     */
    private MoocApi moocApi;

    @Inject
    public CourseDetailPresenter(MoocApi moocApi) {
        this.moocApi = moocApi;
    }

    @Override
    public void getOnlineCourseDetail(String courseId, String shopId) {
        // Uses a plain ResultSubscriber, unlike the two other methods, which wrap the view in a
        // LoadingSubscriber; a failure is converted with NetworkHelper.fromThrowable instead of
        // being passed as a message string.
        addSubscription(moocApi.getOnlineCourseDetail(courseId, shopId)
                .compose(RxTransformers.<Result<OnlineCourseDetailBean>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<OnlineCourseDetailBean>>() {
                    @Override
                    public void onSuccess(Result<OnlineCourseDetailBean> result) {
                        view.requestData(true, result.getResult(), null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));
    }

    @Override
    public void getShareInfo(String courseId, String shopId) {
        addSubscription(moocApi.getOnlineCourseShareInfo(courseId, shopId)
                .compose(RxTransformers.<Result<OnlineCourseShareInfo>>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<OnlineCourseShareInfo>>(view) {
                    @Override
                    public void onSuccess(Result<OnlineCourseShareInfo> result) {
                        // The server's message goes along with the share data, so the view has
                        // text to show even on success.
                        view.showShareDetail(true, result.getResult(), result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showShareDetail(false, null, e.getMessage());
                    }
                }));
    }

    @Override
    public void toggleShelvesStatus(String courseId, String shopId, String status) {

        // All three values go in as Strings under the keys shopId, courseId and status; a null
        // argument is stored as a null value, since HashMap accepts nulls.
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("courseId", courseId);
        params.put("status", status);
        addSubscription(moocApi.toggleShelvesStatus(params)
                .compose(RxTransformers.<Result>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        // The whole Result is passed as the data argument, not just its payload.
                        view.showShelvesResult(true, result, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showShelvesResult(false, null, e.getMessage());
                    }
                }));
    }
}
