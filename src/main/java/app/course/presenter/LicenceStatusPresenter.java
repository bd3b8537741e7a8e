/*
 * Fetches one page of licence status for a shop and passes the whole HttpResult to the view, so
 * the view reads both data and message from that object. Failures are printed to standard error
 * and reported as false with a null result.
 */
package app.course.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.course.contract.LicenceStatusContract;
import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.ui.course.model.LicenceStatusBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

public class LicenceStatusPresenter extends MvpPresenterImpl<LicenceStatusContract.View> implements LicenceStatusContract.Presenter {

    private final CourseApi courseApi;

    @Inject
    public LicenceStatusPresenter(CourseApi courseApi) {
        this.courseApi = courseApi;
    }

    @Override
    public void getLicenceStatus(long shopId, int pageIndex) {
        // shopId is a long and pageIndex an int here, while other presenters in this package take
        // String shop ids. Both values are forwarded unchanged, with no range check.
        addSubscription(courseApi.getLicenceStatus(shopId, pageIndex)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<HttpResult<LicenceStatusBean>>() {

                    @Override
                    public void onSuccess(HttpResult<LicenceStatusBean> result) {
                        if (isViewAttached())
                            view.showLicenceStatus(true, result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The trace is printed before the attached check, so it is logged even
                        // after the view has gone.
                        e.printStackTrace();
                        if (isViewAttached())
                            view.showLicenceStatus(false, null);
                    }
                }));
    }
}
