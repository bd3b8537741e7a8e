/*
 * Presenter for the course list screen. Each CourseApi call goes through the login-retry
 * transformer and addSubscription, and results are reported only while the view is attached. Paged
 * course lists are converted to display attributes by ConvertUtils before reaching requestData;
 * group-buying lists pass through unchanged. Status changes succeed only with a non-null result
 * and code 200, while delete and upload report success for any response and pass on the server or
 * exception message.
 */
package app.course.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.course.model.CourseListBean;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.garlanix.tg.ent.ui.course.util.ConvertUtils;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.ArrayList;

import javax.inject.Inject;

import app.core.mvp.MvpPresenterImpl;
import app.course.contract.CourseListContract;

public class CourseListPresenter extends MvpPresenterImpl<CourseListContract.View> implements CourseListContract.Presenter {

    private final CourseApi courseApi;

    @Inject
    public CourseListPresenter(CourseApi courseApi) {
        this.courseApi = courseApi;
    }

    @Override
    public void changeCourseStatus(String status, String productId) {
        addSubscription(courseApi.changeCourseStatus(status, productId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // Example: code 200 with a null result, or any non-200 code, is
                            // reported as a failure, with the Result still attached.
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
                            // A request error sends a null Result to the view.
                            view.showCourseStatus(false, null);
                        }
                    }
                }));
    }

    @Override
    public void deleteCourseProduct(final String productId) {
        addSubscription(courseApi.deleteCourseProduct(productId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // Any response counts as deleted, whatever its code. The productId
                            // parameter is final so the callback can hand the same id back to the
                            // view.
                            view.showCourseDeleted(true, productId, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // The exception's message may be null, so the view gets null as the
                            // message.
                            view.showCourseDeleted(false, productId, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void getCourseList(String courseId, String courseType, int page, int size) {
        addSubscription(courseApi.getCourseList(courseId,courseType, page, size)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<CourseProductModel>>>() {
                    @Override
                    public void onSuccess(Result<HttpPager<CourseProductModel>> result) {
                        if (isViewAttached()) {
                            if (result.getResult() != null) {
                                // Only the page's list is passed, after conversion to display
                                // attributes.
                                view.requestData(true, ConvertUtils.toDisplayAttributes(result.getResult().getList()), null);
                            } else {
                                // A missing result is reported as a failure with an empty list and
                                // no error object.
                                view.requestData(false, new ArrayList<>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // On a request error the Throwable itself goes in the data slot, and
                            // NetworkHelper.fromThrowable supplies the error object.
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }

    @Override
    public void getGroupBuyingCourseList(String courseType, int page, int size) {
        addSubscription(courseApi.getGroupBuyingCourseList(courseType, page, size)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<CourseListBean>>>() {
                    @Override
                    public void onSuccess(Result<HttpPager<CourseListBean>> result) {
                        if (isViewAttached()) {
                            if (result.getResult() != null) {
                                // Group-buying items reach the view as raw CourseListBean objects,
                                // with no conversion.
                                view.requestData(true, result.getResult().getList(), null);
                            } else {
                                view.requestData(false, new ArrayList<>(), null);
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
    public void uploadXJP(String productId, int count) {
        // The product id and count are passed straight through to the upload request.
        addSubscription(courseApi.uploadXJP(productId, count)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<String>>(view) {
                    @Override
                    public void onSuccess(Result<String> result) {
                        if (isViewAttached()) {
                            // The result's getMessage text is shown even when the server's code
                            // signals an error.
                            view.showUploadResult(true, result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showUploadResult(false, e.getMessage());
                        }
                    }
                }));
    }
}
