/*
 * Drives the OTO class screen through four independent requests against ClassesApi: the student
 * list for a shop and status, the class detail, marking attendance for a course, and deleting a
 * class. Each request passes through the RxTransformers transformer and is registered with
 * addSubscription. The view is answered only while it is attached. The two loads share
 * requestData, which receives the result payload on success and, on failure, the throwable itself
 * as the data together with NetworkHelper.fromThrowable(e). Attendance and deletion report through
 * their own callbacks with a flag and a message.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.classes.model.OTOClassesDetailModel;
import com.garlanix.tg.ent.api.classes.model.OTOStudentInfoModel;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.classes.contract.ClassesManageContract;
import app.core.mvp.MvpPresenterImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for one OTO class. It loads the class's students and detail, marks attendance for a
 * course, and deletes the class.
 */
public class OtoClassPresenter extends MvpPresenterImpl<ClassesManageContract.View> implements ClassesManageContract.Presenter {

    private final ClassesApi classesApi;

    @Inject
    public OtoClassPresenter(ClassesApi classesApi) {
        this.classesApi = classesApi;
    }

    /**
     * status is forwarded unchanged as an int, and its meaning is set by the API, not checked
     * here.
     */
    @Override
    public void getStudentList(String shopId, int status) {
        // The API takes status before the shop id, which is the reverse of this method's
        // parameter order.
        addSubscription(classesApi.getOTOStudentList(status, shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<OTOStudentInfoModel>>>() {
                    @Override
                    public void onSuccess(Result<List<OTOStudentInfoModel>> result) {
                        if (isViewAttached()) {
                            // This call and getClassesDetail both report through
                            // requestData. Here the data is a student list, there it is a
                            // detail model, so the view has to tell them apart by type.
                            view.requestData(true, result.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // On failure the throwable fills the data slot that holds the payload
                            // on success, so the view receives a Throwable there rather than null.
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }

                    }
                })
        );
    }

    @Override
    public void getClassesDetail(String shopId, String classId) {
        // The API takes the class id before shopId, which is the reverse of this method's
        // parameter order.
        addSubscription(classesApi.getOTOClassesDetail(classId, shopId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<OTOClassesDetailModel>>() {
                    @Override
                    public void onSuccess(Result<OTOClassesDetailModel> result) {
                        if (isViewAttached()) {
                            view.requestData(true, result.getResult(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            // This has the same failure shape as the student list, so the view
                            // cannot tell from the error alone which of the two loads failed.
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }

                    }
                })
        );
    }

    /**
     * courseId is final so that both callbacks can return it. The view can then tell which course
     * a result belongs to if several attendance calls are running at once.
     */
    @Override
    public void attendClasses(String shopId, final String courseId) {
        addSubscription(classesApi.attendOTOClasses(shopId, courseId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            // The success text comes from result.getMsg(), and the failure text
                            // comes from the exception's own message.
                            view.onClassesAttended(true, courseId, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onClassesAttended(false, courseId, e.getMessage());
                        }
                    }
                })
        );
    }

    @Override
    public void deleteClasses(String otoClassId) {
        addSubscription(classesApi.deleteClasses(otoClassId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view, "") {
                    // Unlike attendance, deletion subscribes with a LoadingSubscriber tied to the
                    // view. Its outcome does not carry the class id back to the view.
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.onClassesDeleted(true, result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onClassesDeleted(false, e.getMessage());
                        }
                    }
                })
        );
    }
}
