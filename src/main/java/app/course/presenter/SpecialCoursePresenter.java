/*
 * Both operations run through CourseApi with the login retry transformer and report to a
 * CourseStatusContract view. deleteCourse reports through showCourseState with a message, and
 * getSpecialCourseList reports through requestData. Listing converts each page's
 * CourseProductModel items with ConvertUtils.toDisplayAttributes before the view sees them.
 * Deletion uses a LoadingSubscriber bound to the view, while listing uses a plain
 * ResultSubscriber.
 */
package app.course.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.course.contract.CourseStatusContract;
import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.garlanix.tg.ent.ui.course.util.ConvertUtils;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Lists a shop's special courses page by page and deletes a single course by changing its status.
 */
public class SpecialCoursePresenter extends MvpPresenterImpl<CourseStatusContract.View> implements CourseStatusContract.Presenter {


    /**
     * Injected once; shared by the delete and list requests.
     */
    private final CourseApi courseApi;

    @Inject
    public SpecialCoursePresenter(CourseApi courseApi) {
        this.courseApi = courseApi;
    }

    @Override
    public void deleteCourse(String productId) {
        // The status sent is the fixed string "3" with the product id; nothing else is sent, so
        // deletion is this status change alone.
        addSubscription(courseApi.changeCourseStatus("3", productId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        // The server message is shown on success and the exception message on
                        // failure; Java's getMessage() may return null.
                        if (isViewAttached())
                            view.showCourseState(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached())
                            view.showCourseState(false, e.getMessage());
                    }
                }));
    }

    @Override
    public void getSpecialCourseList(String shopId, int pageNo, int pageSize) {

        // pageNo and pageSize go straight to the API; this presenter holds no paging state, so the
        // caller tracks which page comes next.
        addSubscription(courseApi.getSpecialCourseList(shopId, pageNo, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<CourseProductModel>>>() {

                    @Override
                    public void onSuccess(Result<HttpPager<CourseProductModel>> event) {
                        if (isViewAttached()) {
                            // A null result is reported as requestData(false, empty list, null): a
                            // failed flag with no items and no error value.
                            if (event.getResult() != null) {
                                // Only getList() of the pager is used, and its items are converted
                                // for display before they reach the view.
                                view.requestData(true, ConvertUtils.toDisplayAttributes(event.getResult().getList()), null);
                            } else {
                                view.requestData(false, new ArrayList<>(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // The Throwable itself goes in the data slot, with NetworkHelper's
                        // conversion as the third argument.
                        if (isViewAttached())
                            view.requestData(false, error, NetworkHelper.fromThrowable(error));

                    }
                }));
    }
}
