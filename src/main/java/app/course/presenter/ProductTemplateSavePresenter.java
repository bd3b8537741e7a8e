/*
 * Saves a course product template, creating it when no product id is given and updating it
 * otherwise. saveCourseProduct chooses between the two private methods. Each maps the model's
 * catalog code to a ProductTypeCode, converts the model with the inherited toRequestBody, and
 * picks one of three endpoint families by that type. Both paths report through showSaveResult,
 * with the result message on success or the exception message on failure.
 */
package app.course.presenter;

import app.core.mvp.MvpPresenterImpl;
import app.course.contract.CourseProductContract;
import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.enums.ProductTypeCode;
import com.garlanix.tg.ent.ui.course.model.CourseProductModel;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ProductTemplateSavePresenter extends MvpPresenterImpl<CourseProductContract.View> implements CourseProductContract.Presenter {

    /**
     * Provides six endpoints: a build and an update call for each of the three families chosen
     * below.
     */
    private final CourseApi courseApi;

    @Inject
    public ProductTemplateSavePresenter(CourseApi courseApi) {
        this.courseApi = courseApi;
    }

    /**
     * Reached only from saveCourseProduct when productId counts as empty.
     */
    private void createProductTemplate(CourseProductModel courseProductModel) {
        // Any value other than the four named constants, null included, fails every == test and
        // falls through to the plain buildProductTemplate call; example: a catalog code mapping to
        // none of them goes to buildProductTemplate.
        ProductTypeCode productTypeCode = ProductTypeCode.getProductTypeCode(courseProductModel.getCatalogCode());
        // The body is built once before the endpoint is chosen, so the same body goes to whichever
        // endpoint is picked.
        RequestBody requestBody = toRequestBody(courseProductModel);
        // Elite products use the V2 endpoint, one-to-one products the OTO endpoint
        addSubscription((productTypeCode == ProductTypeCode.INTEREST_ELITE || productTypeCode == ProductTypeCode.COACH_ELITE ?
                courseApi.buildProductTemplateV2(requestBody) :
                productTypeCode == ProductTypeCode.ONE_TO_ONE_INTEREST || productTypeCode == ProductTypeCode.ONO_TO_ONE_COACH ?
                        courseApi.buildOTOProductTemplate(requestBody) :
                        courseApi.buildProductTemplate(requestBody))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached())
                            view.showSaveResult(true, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Printed before the attached check, so save failures are logged even
                        // without a view.
                        e.printStackTrace();
                        if (isViewAttached())
                            view.showSaveResult(false, e.getMessage());
                    }
                }));
    }

    /**
     * Reached only when productId is not empty; the id becomes the first argument of whichever
     * update endpoint is chosen.
     */
    private void updateProductTemplate(String productId, CourseProductModel courseProductModel) {
        ProductTypeCode productTypeCode = ProductTypeCode.getProductTypeCode(courseProductModel.getCatalogCode());
        RequestBody requestBody = toRequestBody(courseProductModel);
        // Same three-way choice as createProductTemplate, so a change to the type mapping must be
        // made in both methods to keep creates and updates on matching endpoints.
        addSubscription((productTypeCode == ProductTypeCode.INTEREST_ELITE || productTypeCode == ProductTypeCode.COACH_ELITE ?
                courseApi.updateProductTemplateV2(productId, requestBody) :
                productTypeCode == ProductTypeCode.ONE_TO_ONE_INTEREST || productTypeCode == ProductTypeCode.ONO_TO_ONE_COACH ?
                        courseApi.updateOTOProductTemplate(productId, requestBody) :
                        courseApi.updateProductTemplate(productId, requestBody))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result>() {

                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached())
                            view.showSaveResult(true, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Printed before the attached check, so update failures are logged even
                        // after the view has gone.
                        e.printStackTrace();
                        if (isViewAttached())
                            view.showSaveResult(false, e.getMessage());
                    }
                }));
    }

    /**
     * The only public entry point; callers never choose between create and update themselves.
     */
    @Override
    public void saveCourseProduct(String productId, CourseProductModel courseProductModel) {
        // An id that StringUtils.isEmpty treats as empty creates a new template; any other id
        // updates the template with that id.
        if (StringUtils.isEmpty(productId)) {
            createProductTemplate(courseProductModel);
        } else {
            updateProductTemplate(productId, courseProductModel);
        }
    }
}
