/*
 * Calls StudentApi to add a course to a student or to fetch one page of a catalog's courses,
 * passing each observable through loginRetryTransformer and registering it with addSubscription.
 * The add request uses a LoadingSubscriber bound to the view and reports a flag plus Result. The
 * list request uses a plain ResultSubscriber and feeds the view's requestData only while the view
 * is still attached.
 */
package student.presenter;

import com.garlanix.tg.ent.api.student.StudentApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.student.model.AddCourseSuccessBean;
import com.garlanix.tg.ent.ui.student.model.CourseListBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import student.contract.CourseContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Adds a course to a student and pages through a store's courses, reporting to CourseView.
 */
public class CoursePresenterImpl extends MvpPresenterImpl<CourseContract.CourseView>
        implements CourseContract.CoursePresenter {

    private final StudentApi studentApi;

    @Inject
    public CoursePresenterImpl(StudentApi studentApi) {
        this.studentApi = studentApi;
    }

    @Override
    public void addCourseToStudent(String shopId, String courseId, String studentId) {
        // The outcome goes to showAddCourseResult.
        addSubscription(studentApi.addCourseToStudent(shopId, courseId, studentId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<AddCourseSuccessBean>>(view) {
                    @Override
                    public void onSuccess(Result<AddCourseSuccessBean> result) {
                        view.showAddCourseResult(true, result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure passes a null Result, so the view has only the false flag to go
                        // on.
                        view.showAddCourseResult(false, null);
                    }
                }));
    }

    /**
     * pageNum and pageSize are forwarded unchanged; this presenter keeps no page state, so the
     * caller tracks which page comes next.
     */
    @Override
    public void getCourseList(String shopId, int catalogId, int pageNum, int pageSize) {
        addSubscription(studentApi.getCourseList(shopId, catalogId, pageNum, pageSize)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<HttpPager<CourseListBean>>>() {
                    @Override
                    public void onSuccess(Result<HttpPager<CourseListBean>> result) {
                        // The answer arrives asynchronously, so it is dropped when the view has
                        // detached in the meantime.
                        if (isViewAttached()) {
                            // A response with no pager is reported as a failed load with an empty
                            // list rather than null, so the view can still iterate the data it
                            // receives.
                            if (result.getResult() != null) {
                                view.requestData(true, result.getResult().getList(), null);
                            } else {
                                view.requestData(false, new ArrayList(), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // Here the throwable itself goes in the data slot, and
                            // NetworkHelper.fromThrowable supplies the third argument.
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }
}
