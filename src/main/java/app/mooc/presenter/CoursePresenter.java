/*
 * Drives the course edit screen: it loads an online course's info, fetches a product template into
 * a cache, and submits edited course fields through the mooc and course APIs. Each request is
 * wrapped with RxTransformers.loginRetryTransformer(), subscribed with a LoadingSubscriber bound
 * to the view, and registered through addSubscription. Results reach the view only while
 * isViewAttached() holds, so a response arriving after detach is not shown. Template state is not
 * held here but in the object returned by ProductTemplateCache.getInstance().
 */
package app.mooc.presenter;

import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.course.model.product.ProductTemplate;
import com.garlanix.tg.ent.ui.mooc.model.OnlineCourseDetail;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.course.cache.ProductTemplateCache;
import course.contract.CourseDetailContract;

import java.util.Map;

import javax.inject.Inject;

public class CoursePresenter extends MvpPresenterImpl<CourseDetailContract.DetailView> implements
        CourseDetailContract.DetailPresenter {
    /**
     * Used by requestDetail and submitParams; courseApi below serves only the template fetch.
     */
    private final MoocApi moocApi;
    private final CourseApi courseApi;

    @Inject
    public CoursePresenter(MoocApi moocApi, CourseApi courseApi) {
        this.moocApi = moocApi;
        this.courseApi = courseApi;
    }

    @Override
    public void requestDetail(String courseId) {
        // The loaded course goes to showCourseStatus, while submitParams sends the saved course to
        // showDetail instead.
        addSubscription(moocApi.getOnlineCourseInfo(courseId).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<OnlineCourseDetail>>(view, "") {
                    @Override
                    public void onSuccess(Result<OnlineCourseDetail> result) {
                        if (isViewAttached()) {
                            view.showCourseStatus(true, result.getResult(), result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The trace is printed before the attachment check, so failures are logged
                        // even when the view is gone.
                        e.printStackTrace();
                        if (isViewAttached()) {
                            view.showCourseStatus(false, null, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void loadProductTemplate(String productId, String classType) {
        // A product template is fetched only once per product id. A cached entry skips the network
        // call and reports success with an empty message.
        if (ProductTemplateCache.getInstance().getTemplate(productId) == null) {
            addSubscription(courseApi.getProductTemple(productId).compose(RxTransformers.loginRetryTransformer())
                    .subscribe(new LoadingSubscriber<Result<ProductTemplate>>(view, "") {
                        @Override
                        public void onSuccess(Result<ProductTemplate> result) {
                            // The template is stored before the attachment check, so a response
                            // that arrives after detach still fills the cache and later calls skip
                            // the fetch. A null result is passed to putTemplate as is, and if
                            // getTemplate then still returns null, the next call fetches again.
                            ProductTemplateCache.getInstance().putTemplate(productId, result.getResult());
                            if (isViewAttached()) {
                                // Only a flag and the server message reach the view; the template
                                // itself stays in the cache.
                                view.showMessage(true, result.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            e.printStackTrace();
                            if (isViewAttached()) {
                                view.showMessage(false, e.getMessage());
                            }
                        }
                    }));
        } else {
            if (isViewAttached()) {
                view.showMessage(true, "");
            }
        }
    }


    @Override
    public void submitParams(Map<String, Object> map) {
        // The whole map is passed to the inherited toRequestBody to build the request body, and
        // the course the server returns goes to showDetail.
        addSubscription(moocApi.addOrEditOnlineCourse(toRequestBody(map))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<OnlineCourseDetail>>(view, "") {
                    @Override
                    public void onSuccess(Result<OnlineCourseDetail> result) {
                        if (isViewAttached()) {
                            view.showDetail(true, result.getResult(), result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            view.showDetail(false, null, e.getMessage());
                        }
                    }
                }));
    }
}
