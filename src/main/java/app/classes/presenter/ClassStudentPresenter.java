/*
 * Loads the students of one class and course, and removes selected students from it. Both calls
 * read the class and course ids from the attached view. Each request passes through the shared
 * RxTransformers transformer and is registered with addSubscription. A result reaches the view
 * only if the view is still attached when it arrives. A load reports through requestData with a
 * success flag, the list or null, and on failure an error built by NetworkHelper.fromThrowable. A
 * removal reports through onStudentsUpdated with a flag, the ids and a message.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.classes.model.ClassesStudentInfo;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.classes.contract.RollCallContract;
import app.core.mvp.MvpPresenterImpl;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import com.garlanix.tg.ent.network.NetworkHelper;

public class ClassStudentPresenter extends MvpPresenterImpl<RollCallContract.View> implements RollCallContract.Presenter {

    private final ClassesApi classesApi;

    @Inject
    public ClassStudentPresenter(ClassesApi classesApi) {
        this.classesApi = classesApi;
    }

    @Override
    public void getClassesStudentList() {
        // The view is dereferenced here before the request starts, so this must only be called
        // while a view is attached.
        addSubscription(classesApi.getClassesStudentList(view.getClassId(), view.getCourseId())
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<ClassesStudentInfo>>>() {
                    @Override
                    public void onSuccess(Result<List<ClassesStudentInfo>> result) {
                        if (isViewAttached()) {
                            // The payload from result.getResult() goes to the view unchanged, with
                            // no filtering or null check here.
                            view.requestData(true, result.getResult(), null);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, null, NetworkHelper.fromThrowable(e));
                        }

                    }
                })
        );
    }

    @Override
    public void removeStudents(final List<String> studentIds) {
        // The inherited toRequestBody helper turns the id list into the request body before the
        // view ids are read.
        RequestBody requestBody = toRequestBody(studentIds);
        // Like getClassesStudentList, this reads the ids from the view before subscribing, so the
        // view must be attached at call time.
        addSubscription(classesApi.deleteClassesStudents(view.getClassId(), view.getCourseId(), requestBody)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view, "正在删除") {
                    // Removal subscribes with a LoadingSubscriber tied to the view and a progress
                    // text, unlike the load, which uses a plain ResultSubscriber.
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // studentIds is final so both outcomes hand the same list back,
                            // letting the view match the result to the ids it asked to remove.
                            view.onStudentsUpdated(true, studentIds, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // On failure the view gets the exception's own message rather than a
                            // NetworkHelper error.
                            view.onStudentsUpdated(false, studentIds, e.getMessage());
                        }
                    }
                })
        );
    }
}
