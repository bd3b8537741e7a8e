package student.presenter;

import com.garlanix.tg.ent.api.student.StudentApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.student.model.CareCourseBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import student.contract.CareCourseContract;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Posts a care course for one id and reports the outcome to CareCourseView.
 */
public class CareCoursePresenterImpl extends MvpPresenterImpl<CareCourseContract.CareCourseView>
        implements CareCourseContract.CareCoursePresenter {

    private final StudentApi studentApi;

    @Inject
    public CareCoursePresenterImpl(StudentApi studentApi) {
        this.studentApi = studentApi;
    }

    @Override
    public void addCareCourse(String id, Map<String, Object> map) {
        // The map becomes the request body before the call; a successful response reaches the view
        // unchanged.
        RequestBody body = toRequestBody(map);
        addSubscription(studentApi.addCareCourse(id, body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<CareCourseBean>>(view) {
                    @Override
                    public void onSuccess(Result<CareCourseBean> result) {
                        view.showAddCareCourseResult(true, result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The throwable is dropped; the view only learns that the call failed.
                        view.showAddCareCourseResult(false, null);
                    }
                }));
    }
}
