/*
 * Presenter for one attendance record that fetches its detail, deletes it or changes one student's
 * attendance type. Each request reads the shop and record ids from the view, passes through
 * loginRetryTransformer and is tracked with addSubscription. Results reach the view only while it
 * is still attached. The fetch uses a plain ResultSubscriber, while delete and update use a
 * LoadingSubscriber built with the view.
 */
package attend.presenter;

import app.attendance.model.AttendanceRecord;
import app.core.mvp.MvpPresenterImpl;
import attend.contract.FaceRegisterContract;
import com.garlanix.tg.ent.api.attendrecord.AttendRecordApi;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import javax.inject.Inject;

/**
 * 人脸识别记录查看
 */
public class StudentAttendRecordDetailPresenter extends MvpPresenterImpl<FaceRegisterContract.FaceRegisterView>
        implements FaceRegisterContract.FaceRegisterPresenter {

    private final AttendRecordApi attendApi;

    /**
     * The API comes in through this constructor, which StudentAttendRecordDetailPresenter_Factory
     * calls with its provider's instance.
     */
    @Inject
    public StudentAttendRecordDetailPresenter(AttendRecordApi attendApi) {
        this.attendApi = attendApi;
    }

    /**
     * Fetches the attendance record detail for the view's shop id and record id. Both are read from
     * the view when the request is built, so a view must be attached at that moment.
     */
    @Override
    public void getAttendRecordDetail() {
        addSubscription(attendApi.getAttendRecordDetail(view.getShopId(), view.getRecordId()).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<AttendanceRecord>>() {
                    @Override
                    public void onSuccess(Result<AttendanceRecord> result) {
                        if (isViewAttached()) {
                            view.requestData(true, result.getResult(), null);
                        }
                    }

                    // On failure the view receives the throwable itself plus the result of
                    // NetworkHelper.fromThrowable on it, not a message string.
                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }

    /**
     * Deletes the record identified by the view's two ids. This call uses LoadingSubscriber
     * built with the view, not the plain ResultSubscriber used for the fetch.
     */
    @Override
    public void deleteAttendRecord() {
        addSubscription(attendApi.deleteAttendRecord(view.getShopId(), view.getRecordId()).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    // On success the view gets the message carried in the server's Result.
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.showDeleteResult(true, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showDeleteResult(false, e.getMessage());
                        }
                    }
                }));
    }


    /**
     * This sends the student id and the new attendance type for the view's record, with 正在修改记录 as
     * the loading text. On success the view always gets the fixed text 保存成功 instead of the
     * server's message; on failure it gets the exception message.
     */
    @Override
    public void updateAttendRecord(String studentId, int attendanceType) {
        addSubscription(attendApi.updateAttendRecord(view.getShopId(), view.getRecordId(), studentId, attendanceType).compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view, "正在修改记录") {
                    @Override
                    public void onSuccess(Result result) {
                        if (isViewAttached()) {
                            view.showUpdateResult(true, "保存成功");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.showUpdateResult(false, e.getMessage());
                        }
                    }
                }));
    }
}
