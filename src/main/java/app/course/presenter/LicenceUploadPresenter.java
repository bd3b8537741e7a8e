/*
 * Uploads licence images for a shop through CourseApi.uploadLicence and hands the raw HttpResult
 * to the view. A failure is printed and reported as false with a null result.
 */
package app.course.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.course.contract.UploadLicenceContract;
import com.garlanix.tg.ent.api.course.CourseApi;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

public class LicenceUploadPresenter extends MvpPresenterImpl<UploadLicenceContract.View> implements UploadLicenceContract.Presenter {

    private final CourseApi courseApi;

    @Inject
    public LicenceUploadPresenter(CourseApi courseApi) {
        this.courseApi = courseApi;
    }

    @Override
    public void uploadLicence(boolean isBatch, long shopId, final String imageUrls) {
        addSubscription(courseApi.uploadLicence(isBatch, shopId, imageUrls)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (isViewAttached())
                            view.showUploadLicenceResult(true,result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Printed before the attached check, so the failure is logged even when no
                        // view will see it.
                        e.printStackTrace();
                        if (isViewAttached())
                            view.showUploadLicenceResult(false,null);
                    }
                }));
    }
}
