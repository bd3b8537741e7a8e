/*
 * Loads and saves a class course for the screen behind ClassesInfoContract.View and fetches
 * product templates into ProductTemplateCache. Class and course ids and the add-or-edit mode are
 * read from the view when each call is made, so the view must be attached then. Every request goes
 * through the login-retry transformer and is registered with addSubscription. Responses reach the
 * matching view callback only after an attachment check.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.classes.model.ClassesCourseModel;
import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.ui.course.model.product.ProductTemplate;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

import app.classes.contract.ClassesInfoContract;
import app.core.mvp.MvpPresenterImpl;
import app.course.cache.ProductTemplateCache;

public class ClassesInfoPresenter extends MvpPresenterImpl<ClassesInfoContract.View> implements ClassesInfoContract.Presenter {

    private final ClassesApi classesApi;

    private final CourseApi courseApi;

    @Inject
    public ClassesInfoPresenter(ClassesApi classesApi, CourseApi courseApi) {
        this.classesApi = classesApi;
        this.courseApi = courseApi;
    }

    @Override
    public void loadClassesCourseInfo() {
        // Reads both ids from view directly, so this needs an attached view at call time.
        addSubscription(classesApi.getClassesCourseInfo(view.getClassId(), view.getCourseId())
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<ClassesCourseModel>>() {
                    @Override
                    public void onSuccess(Result<ClassesCourseModel> result) {
                        if (isViewAttached()) {
                            // The result may be null; it is passed on as is, together with the
                            // server message.
                            view.onClassesCourseInfo(true, result.getResult(), result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onClassesCourseInfo(false, null, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void saveClassesCourse(ClassesCourseModel model) {
        // When the view is detached nothing is sent, so a save requested after detach is dropped
        // without a callback.
        if (isViewAttached()) {
            // Edit mode updates the existing course by class and course id; otherwise a new course
            // is added under the class id alone.
            if (view.isEditing()) {
                updateClassesCourse(view.getClassId(), view.getCourseId(), model);
            } else {
                addClassesCourse(view.getClassId(), model);
            }
        }
    }

    @Override
    public void loadProductTemplate(String productId, String classType) {
        // A cached template skips the request. A miss fetches the template under a
        // LoadingSubscriber bound to the view.
        if (ProductTemplateCache.getInstance().getTemplate(productId) == null) {
            addSubscription(courseApi.getProductTemple(productId)
                    .compose(RxTransformers.loginRetryTransformer())
                    .subscribe(new LoadingSubscriber<Result<ProductTemplate>>(view, "") {
                        @Override
                        public void onSuccess(Result<ProductTemplate> result) {
                            // The template is cached before the attachment check, so a response
                            // that arrives after detach still fills the cache for the next call.
                            ProductTemplateCache.getInstance().putTemplate(productId, result.getResult());
                            if (isViewAttached()) {
                                view.onProductTemplate(true, result.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            e.printStackTrace();
                            if (isViewAttached()) {
                                view.onProductTemplate(false, e.getMessage());
                            }
                        }
                    }));
        } else {
            if (isViewAttached()) {
                // A cache hit reports success with an empty message and makes no network call.
                view.onProductTemplate(true, "");
            }
        }
    }

    /**
     * Serializes the model with toRequestBody and reports through onClassesSaved, the same
     * callback addClassesCourse uses, so that callback alone does not show whether an update or an
     * add ran.
     */
    private void updateClassesCourse(String classId, String courseId, ClassesCourseModel model) {
        addSubscription(classesApi.updateClassesCourse(classId, courseId, toRequestBody(model))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.onClassesSaved(true, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onClassesSaved(false, e.getMessage());
                        }
                    }
                }));
    }

    private void addClassesCourse(String classId, ClassesCourseModel model) {
        addSubscription(classesApi.addClassesCourse(classId, toRequestBody(model))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.onClassesSaved(true, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onClassesSaved(false, e.getMessage());
                        }
                    }
                }));
    }
}
