/*
 * Presenter for the course detail screen. Each call runs a CourseApi request through the
 * login-retry transformer, registers it with addSubscription and maps the response onto one View
 * callback. Status changes and both detail loads count as successful only with a non-null result
 * and code 200, while the price list checks only for a non-null result. Every handler first checks
 * isViewAttached, so a response arriving after the view detaches is dropped.
 */
package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.course.model.CourseDetailBean;
import com.garlanix.tg.ent.ui.course.model.CourseDetailBeanV2;
import com.garlanix.tg.ent.ui.course.model.CoursePriceList;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.List;

import javax.inject.Inject;

import app.core.mvp.MvpPresenterImpl;
import app.course.contract.CourseDetailContract;

public class CourseDetailPresenter extends MvpPresenterImpl<CourseDetailContract.View> implements CourseDetailContract.Presenter {

    private final CourseApi courseApi;

    @Inject
    public CourseDetailPresenter(CourseApi courseApi) {
        this.courseApi = courseApi;
    }

    @Override
    public void changeCourseStatus(final String status, String productId) {
        addSubscription(courseApi.changeCourseStatus(status, productId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // A null body or any code other than 200 is a failure, e.g. code 200
                            // with no result, or code 500 with a body; the Result is still passed
                            // so the view can read it.
                            if (result.getResult() == null || result.getCode() != 200) {
                                view.showCourseStatus(false, result);
                            } else {
                                view.showCourseStatus(true, result);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // A request error passes a null Result, so the view's status callback
                            // must accept null.
                            view.showCourseStatus(false, null);
                        }
                    }
                }));
    }

    @Override
    public void getCourseDetail(String courseId) {
        // getCourseDetail uses the v2 endpoint and reports through showCourseDetailV2.
        addSubscription(courseApi.getCourseDetailV2(courseId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<CourseDetailBeanV2>>(view) {
                    @Override
                    public void onSuccess(Result<CourseDetailBeanV2> result) {
                        if (isViewAttached()) {
                            if (result.getResult() == null || result.getCode() != 200) {
                                // A failed v2 load gives the view null, never a partial result.
                                view.showCourseDetailV2(false, null);
                            } else {
                                view.showCourseDetailV2(true, result.getResult());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showCourseDetailV2(false, null);
                        }
                    }
                }));
    }

    @Override
    public void getCoursePriceList(String courseId, String agreementProductId) {
        addSubscription(courseApi.getCoursePriceList(courseId, agreementProductId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<CoursePriceList>>>() {
                    @Override
                    public void onSuccess(Result<List<CoursePriceList>> result) {
                        if (isViewAttached()) {
                            // The response code is not checked here, so a non-200 response that
                            // still carries a list counts as success.
                            if (result.getResult() == null) {
                                view.showCoursePriceList(false, result);
                            } else {
                                view.showCoursePriceList(true, result);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showCoursePriceList(false, null);
                        }
                    }
                }));
    }

    @Override
    public void getCourseDetailV1(String courseId) {
        // The v1 path calls the older getCourseDetail request and reports through
        // showCourseDetail.
        addSubscription(courseApi.getCourseDetail(courseId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<CourseDetailBean>>(view) {
                    @Override
                    public void onSuccess(Result<CourseDetailBean> result) {
                        if (isViewAttached()) {
                            if (result.getResult() == null || result.getCode() != 200) {
                                view.showCourseDetail(false, null);
                            } else {
                                view.showCourseDetail(true, result.getResult());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showCourseDetail(false, null);
                        }
                    }
                }));
    }
}
