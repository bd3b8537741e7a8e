/*
 * Lists a shop's recommended online courses page by page and puts a course on or off the shelf,
 * reporting to a CourseStatusView. Both requests are composed with loginRetryTransformer and
 * tracked by addSubscription, and every callback checks isViewAttached before touching the view.
 * The list call reports success only when a page payload is present. The shelf call shows a toast
 * chosen by the target status, then passes the course id back to the view on both success and
 * failure.
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.ui.mooc.model.RecommendCourse;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import course.contract.CourseStatusContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 推荐课程
 */
public class RecommendCoursePresenter extends MvpPresenterImpl<CourseStatusContract.CourseStatusView> implements CourseStatusContract.CourseStatusPresenter {

    private MoocApi moocApi;

    @Inject
    public RecommendCoursePresenter(MoocApi moocApi) {
        this.moocApi = moocApi;
    }

    @Override
    public void requestCourseList(String shopId, int pageNo, int pageSize) {
        // shopId, pageNo and pageSize are sent unchanged.
        addSubscription(moocApi.getRecommendOnlineCourseList(shopId, pageNo, pageSize)
                .compose(RxTransformers.<Result<HttpPager<RecommendCourse>>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<RecommendCourse>>>() {
                    @Override
                    public void onSuccess(Result<HttpPager<RecommendCourse>> result) {
                        if (isViewAttached()) {
                            // For example, a reply with a null payload gives requestData(false,
                            // empty list, null), the same flag a network failure produces but with
                            // a list instead of a Throwable.
                            if (result.getResult() != null) {
                                view.requestData(true, result.getResult().getList(), null);
                            } else {
                                view.requestData(false, new ArrayList<RecommendCourse>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }

    @Override
    public void toggleShelvesStatus(String shopId, final String courseId, final int toStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("courseId", courseId);
        // Here status is sent as an Integer. CourseDetailPresenter.toggleShelvesStatus sends it as a
        // String to the same endpoint.
        params.put("status", toStatus);
        addSubscription(moocApi.toggleShelvesStatus(params)
                .compose(RxTransformers.<Result>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // Only toStatus 1 selects the first text; any other value, such as 0
                            // or 2, selects the second.
                            view.showLongToast(toStatus == 1 ? "上架成功" : "下架成功");
                            // showShelvesResult gets courseId in its data slot, so the view gets
                            // a String here rather than a list.
                            view.showShelvesResult(true, courseId, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // The course id is passed on failure as well, so the view receives the
                            // same data value on both paths.
                            view.showShelvesResult(false, courseId, e.getMessage());
                        }
                    }
                }));
    }
}
