/*
 * Turns a field map into a request body and submits it as a one-to-one course for an id through
 * StudentApi, then reports a success flag with the raw Result to OneToOneCourseView. The call
 * passes through loginRetryTransformer and a LoadingSubscriber built on the view, and is
 * registered with addSubscription.
 */
package student.presenter;

import com.garlanix.tg.ent.api.student.StudentApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import student.contract.OneToOneCourseContract;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OneToOneCoursePresenterImpl extends MvpPresenterImpl<OneToOneCourseContract.OneToOneCourseView>
        implements OneToOneCourseContract.OneToOneCoursePresenter {

    private final StudentApi studentApi;

    @Inject
    public OneToOneCoursePresenterImpl(StudentApi studentApi) {
        this.studentApi = studentApi;
    }

    @Override
    public void addOneToOneCourse(String id, Map<String, Object> map) {
        RequestBody body = toRequestBody(map);
        addSubscription(studentApi.addOneToOneCourse(id, body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        view.showOneToOneCourseResult(true, result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the Result argument is null, so the view has to branch on the
                        // flag before reading it.
                        view.showOneToOneCourseResult(false, null);
                    }
                }));
    }
}
