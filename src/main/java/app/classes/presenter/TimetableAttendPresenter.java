/*
 * Handles attendance for one timetable entry. It loads the attendance detail for a care id and
 * timetable id, saves one attendance model, or saves a batch tied to a list of student ids. The
 * two save methods turn the ClassesAttendModel into a RequestBody with the inherited toRequestBody
 * before building the request. They then subscribe with a LoadingSubscriber tied to the view and a
 * progress text, while the load uses a plain ResultSubscriber. Every request passes through the
 * RxTransformers transformer and addSubscription, and every callback checks that the view is still
 * attached.
 */
package app.classes.presenter;

import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.classes.model.ClassesAttendDetailModel;
import com.garlanix.tg.ent.api.classes.model.ClassesAttendModel;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.classes.contract.AttendContract;
import app.core.mvp.MvpPresenterImpl;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class TimetableAttendPresenter extends MvpPresenterImpl<AttendContract.View> implements AttendContract.Presenter {

    private final ClassesApi classesApi;

    @Inject
    public TimetableAttendPresenter(ClassesApi classesApi) {
        this.classesApi = classesApi;
    }

    @Override
    public void getTimeTableAttendDetail(String careId, String timetableId) {
        // The arguments are swapped for the API, so timetableId goes first and careId second.
        addSubscription(classesApi.getTimeTableAttendDetail(timetableId, careId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<ClassesAttendDetailModel>>() {
                    @Override
                    public void onSuccess(Result<ClassesAttendDetailModel> result) {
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
    public void saveAttend(String careId, ClassesAttendModel classesAttendModel) {
        // A single save posts through attend and reports through onAttendDetail with only a flag
        // and a message, without any ids.
        RequestBody body = toRequestBody(classesAttendModel);
        addSubscription(classesApi.attend(careId, body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view, "操作进行中，请稍候") {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.onAttendDetail(true, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onAttendDetail(false, e.getMessage());
                        }
                    }
                })
        );
    }


    @Override
    public void saveAttendWithStudents(String careId, final List<String> studentIds, ClassesAttendModel classesAttendModel) {
        RequestBody body = toRequestBody(classesAttendModel);
        // The batch path posts to batchAttend instead of attend, but the body is built the same
        // way from the model.
        addSubscription(classesApi.batchAttend(careId, body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view, "操作进行中，请稍候") {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.onAttendSaved(true, studentIds, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.onAttendSaved(false, studentIds, e.getMessage());
                        }
                    }
                })
        );
    }
}
