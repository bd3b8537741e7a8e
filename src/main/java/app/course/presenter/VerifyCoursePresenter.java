package app.course.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.course.contract.CourseInfoContract;
import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Verifies a course for a student at a shop and reports the outcome through showVerifyResult
 * with the server message or the error message.
 */
public class VerifyCoursePresenter extends MvpPresenterImpl<CourseInfoContract.View> implements CourseInfoContract.Presenter {


    private final CourseApi courseApi;

    @Inject
    public VerifyCoursePresenter(CourseApi courseApi) {
        this.courseApi = courseApi;
    }

    @Override
    public void verifyCourse(String shopId, String serialNumber, String couponCardTemplateCourseId, String studentName, String studentPhone) {
        // Form values are renamed to the request keys here: studentName is sent as childName and
        // studentPhone as userPhone. serialNumber goes in the call itself, not in the body.
        Map<String, Object> params = new HashMap<>();
        params.put("couponCardTemplateCourseId", couponCardTemplateCourseId);
        params.put("childName", studentName);
        params.put("shopId", shopId);
        params.put("userPhone", studentPhone);

        addSubscription(courseApi.verifyCourse(serialNumber, toRequestBody(params))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached())
                            view.showVerifyResult(true, result.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached())
                            view.showVerifyResult(false, e.getMessage());
                    }
                }));
    }
}
