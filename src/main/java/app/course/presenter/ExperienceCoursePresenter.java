/*
 * Loads two things for the experience-course screen through CourseApi: a QR coupon found by shop
 * and coupon code, and the experience courses returned by recognizeCode for a shop and coupon id.
 * Each request goes through the login retry transformer and is registered with addSubscription.
 * Each then reports to one view method with a success flag, the payload and a message. A response
 * that arrives after the view has been detached is dropped without touching the view.
 */
package app.course.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.course.contract.ExperienceCourseContract;
import app.common.base.core.course.coupon.model.QrCouponBean;
import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.api.course.ExperienceCourse;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.List;

import javax.inject.Inject;

public class ExperienceCoursePresenter extends MvpPresenterImpl<ExperienceCourseContract.View> implements ExperienceCourseContract.Presenter {

    /**
     * Injected once through the constructor and never reassigned; it is the only data source for
     * both requests.
     */
    private final CourseApi courseApi;

    @Inject
    public ExperienceCoursePresenter(CourseApi courseApi) {
        this.courseApi = courseApi;
    }

    @Override
    public void getQrCouponBean(String shopId, String couponCode) {
        // On success the view gets the server's payload and message; on failure it gets null and
        // the exception message, so showQrCouponBean must accept a null bean whenever the flag is
        // false.
        addSubscription(courseApi.getQrCouponBean(shopId, couponCode)
                        .compose(RxTransformers.loginRetryTransformer())
                        .subscribe(new ResultSubscriber<Result<QrCouponBean>>() {
                            @Override
                            public void onSuccess(Result<QrCouponBean> result) {
                                if (isViewAttached())
                                    view.showQrCouponBean(true, result.getResult(), result.getMsg());
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (isViewAttached())
                                    view.showQrCouponBean(false, null, e.getMessage());
                            }
                        })
        );
    }

    @Override
    public void getExperienceCourse(String shopId, String couponId) {
        addSubscription(
                courseApi.recognizeCode(shopId, couponId)
                        .compose(RxTransformers.loginRetryTransformer())
                        .subscribe(new LoadingSubscriber<Result<List<ExperienceCourse>>>(view) {
                            @Override
                            public void onSuccess(Result<List<ExperienceCourse>> result) {
                                if (isViewAttached())
                                    view.showExperienceCourseList(true, result.getResult(), result.getMsg());
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                // Java's getMessage() can return null for exceptions created
                                // without a message, so the message shown here may be null.
                                if (isViewAttached())
                                    view.showExperienceCourseList(false, null, e.getMessage());
                            }
                        })
        );
    }
}
