/*
 * Manages which students belong to an OTO class. It adds a student to a class and removes a
 * student record. It also loads either the class's current students or a separate list for the
 * shop from getOTOExClassesStudentList. Every request passes through the RxTransformers
 * transformer and addSubscription. Both loads answer through the view's requestData with the
 * payload or, on failure, the throwable and NetworkHelper.fromThrowable(e). Additions and removals
 * answer through onStudentAdded and onStudentRemoved with a flag and a message. The add and load
 * callbacks first check that the view is still attached.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.classes.model.OTOStudentInfoModel;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.classes.contract.StudentManageContract;
import app.core.mvp.MvpPresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class StudentManagePresenter extends MvpPresenterImpl<StudentManageContract.View> implements StudentManageContract.Presenter {

    private final ClassesApi classesApi;

    @Inject
    public StudentManagePresenter(ClassesApi classesApi) {
        this.classesApi = classesApi;
    }

    @Override
    public void addStudentToClasses(String otoClassId, String studentId, String careId) {
        // The three ids go to the API in the same order they arrive, and none is validated here.
        addSubscription(classesApi.addStudentToClasses(otoClassId, studentId, careId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // The success text is read with result.getMessage(), and the failure
                            // text is the exception's message.
                            view.onStudentAdded(true, result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onStudentAdded(false, e.getMessage());
                        }
                    }
                })
        );
    }

    @Override
    public void getClassesStudentList(final String shopId, String classId) {
        // The API takes the class id before shopId, which is the reverse of this method's
        // parameter order.
        addSubscription(classesApi.getOTOClassesStudentList(classId, shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<OTOStudentInfoModel>>>() {
                    @Override
                    public void onSuccess(Result<List<OTOStudentInfoModel>> result) {
                        if (isViewAttached()) {
                            // Results from this method and from getExClassesStudentList both arrive
                            // through requestData. The callback alone does not say which list was
                            // loaded.
                            view.requestData(true, result.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // On failure the throwable takes the data slot, so the view must check
                            // the flag before treating the data as a list.
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                })
        );
    }

    @Override
    public void getExClassesStudentList(String shopId) {
        addSubscription(classesApi.getOTOExClassesStudentList(shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<OTOStudentInfoModel>>>() {
                    @Override
                    public void onSuccess(Result<List<OTOStudentInfoModel>> result) {
                        if (isViewAttached()) {
                            view.requestData(true, result.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                })
        );
    }

    @Override
    public void removeStudent(String classId, String detailId, String recordId) {
        // The delete request is keyed by recordId alone.
        addSubscription(classesApi.deletePriraVoStudent(recordId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    // Removal subscribes with a LoadingSubscriber built from the view only, with
                    // no message text passed.
                    @Override
                    public void onSuccess(Result result) {
                        view.onStudentRemoved(true, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onStudentRemoved(false, e.getMessage());
                    }
                })
        );
    }
}
