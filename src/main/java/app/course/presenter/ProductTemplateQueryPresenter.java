/*
 * Implements the CourseRemoveContract pair. loadProductTemplate calls getProductTemple with the
 * given code and reports through requestData. Success passes the Result's payload with a null
 * error. Failure prints the trace and passes null data with the NetworkHelper form of the error.
 */
package app.course.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.course.contract.CourseRemoveContract;
import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.course.model.product.ProductTemplate;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

/**
 * Fetches one product template by its code and hands it to the view.
 */
public class ProductTemplateQueryPresenter extends MvpPresenterImpl<CourseRemoveContract.View> implements CourseRemoveContract.Presenter {

    /**
     * Injected once; used only by loadProductTemplate.
     */
    private final CourseApi courseApi;

    @Inject
    public ProductTemplateQueryPresenter(CourseApi courseApi) {
        this.courseApi = courseApi;
    }

    @Override
    public void loadProductTemplate(String productCode) {
        // productCode is sent unchanged; an empty or null code is not checked here.
        addSubscription(courseApi.getProductTemple(productCode)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<ProductTemplate>>() {

                    @Override
                    public void onSuccess(Result<ProductTemplate> event) {
                        // getResult() is handed over without a null check, so the view must cope
                        // with whatever the response carried.
                        if (isViewAttached())
                            view.requestData(true, event.getResult(), null);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Printed before the attached check, so failures are logged even after the
                        // view detaches.
                        error.printStackTrace();
                        if (isViewAttached())
                            view.requestData(false, null, NetworkHelper.fromThrowable(error));
                    }
                }));
    }
}
