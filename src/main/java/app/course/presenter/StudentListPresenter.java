/*
 * Loads the students of one course at a shop and passes the whole list to the view. A failure
 * passes null with NetworkHelper's conversion of the error.
 */
package app.course.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.course.contract.StudentListContract;
import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.course.model.StudentBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.List;

import javax.inject.Inject;

public class StudentListPresenter extends MvpPresenterImpl<StudentListContract.View> implements StudentListContract.Presenter {

    private final CourseApi courseApi;

    @Inject
    public StudentListPresenter(CourseApi courseApi) {
        this.courseApi = courseApi;
    }

    @Override
    public void getStudentList(String shopId, String courseId) {
        // shopId and courseId are forwarded unchanged; the full list arrives in one response, with
        // no paging.
        addSubscription(courseApi.getStudentList(shopId, courseId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<StudentBean>>>() {
                    @Override
                    public void onSuccess(Result<List<StudentBean>> result) {
                        // The server message is not passed on: the third argument is null on
                        // success, and getResult() is handed over without a null check.
                        if (isViewAttached())
                            view.showStudentList(true, result.getResult(), null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The error reaches the view only through NetworkHelper.fromThrowable; it
                        // is neither printed nor passed raw.
                        if (isViewAttached())
                            view.showStudentList(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));
    }
}
