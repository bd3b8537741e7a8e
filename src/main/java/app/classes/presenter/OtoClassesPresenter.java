/*
 * Loads and saves a simple class course model through ClassesApi for the view behind
 * SimpleClassesContract. Both requests go through the login-retry transformer and are registered
 * with addSubscription. Results reach onOtoClassesInfo or onOtoClassesSaved only while the view is
 * attached.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.classes.model.SimpleClassesCourseModel;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

import app.classes.contract.SimpleClassesContract;
import app.core.mvp.MvpPresenterImpl;

public class OtoClassesPresenter extends MvpPresenterImpl<SimpleClassesContract.View> implements SimpleClassesContract.Presenter {

    private final ClassesApi classesApi;

    @Inject
    public OtoClassesPresenter(ClassesApi classesApi) {
        this.classesApi = classesApi;
    }

    @Override
    public void loadOtoClassesInfo(String courseId) {
        // Loads by course id alone; no class id is involved.
        addSubscription(classesApi.getOTOClassesInfo(courseId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<SimpleClassesCourseModel>>() {
                    @Override
                    public void onSuccess(Result<SimpleClassesCourseModel> result) {
                        if (isViewAttached()) {
                            // The loaded model may be null; it is passed on with the server
                            // message.
                            view.onOtoClassesInfo(true, result.getResult(), result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // On failure the model is null and the message is the throwable's
                            // text.
                            view.onOtoClassesInfo(false, null, e.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void saveOtoClasses(SimpleClassesCourseModel model) {
        // Adding and editing share the single addOrEditOTOClasses call. Unlike
        // ClassesInfoPresenter, no separate mode flag or id is passed, only the model serialized
        // by toRequestBody.
        addSubscription(classesApi.addOrEditOTOClasses(toRequestBody(model))
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.onOtoClassesSaved(true, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onOtoClassesSaved(false, e.getMessage());
                        }
                    }
                }));
    }
}
