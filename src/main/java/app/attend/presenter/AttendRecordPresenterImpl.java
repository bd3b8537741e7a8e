package app.attend.presenter;

import android.text.TextUtils;

import com.garlanix.tg.ent.api.attend.AttendApi;
import com.garlanix.tg.ent.api.upload.UploadApi;
import com.garlanix.tg.ent.api.upload.UploadBean;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.sign.model.AttendRecordV2;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import app.attend.contract.AttendRecordContract;
import app.core.mvp.MvpPresenterImpl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A class's attendance of the day: loads it, uploads a sign-in photo, and signs students in or
 * out one at a time or in a batch.
 */
public class AttendRecordPresenterImpl extends MvpPresenterImpl<AttendRecordContract.AttendRecordView>
        implements AttendRecordContract.AttendRecordPresenter {
    private final AttendApi attendApi;
    private final UploadApi uploadApi;

    @Inject
    public AttendRecordPresenterImpl(AttendApi attendApi, UploadApi uploadApi) {
        this.attendApi = attendApi;
        this.uploadApi = uploadApi;
    }

    @Override
    public void getAttendRecord(String eId, String date, int classId) {
        addSubscription(attendApi.getAttendRecord(eId, date, classId)
                .compose(RxTransformers.<Result<AttendRecordV2>>loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<AttendRecordV2>>() {
                    @Override
                    public void onSuccess(Result<AttendRecordV2> result) {
                        view.requestData(true, result.getResult(), null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.requestData(false, null, NetworkHelper.fromThrowable(e));
                    }
                }));
    }

    @Override
    public void uploadPicture(String filePath, final int checkType, final int courseId) {
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
        addSubscription(uploadApi.uploadPicture("/attend", part)
                .compose(RxTransformers.<HttpResult<UploadBean>>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<UploadBean>>(view, "正在上传照片") {
                    @Override
                    public void onSuccess(HttpResult<UploadBean> result) {
                        view.onUploadResult(true, result.getResult().getFUrl(), courseId, checkType);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onUploadResult(false, e.getMessage(), courseId, checkType);
                    }
                }));
    }

    @Override
    public void attendManual(String eId, String studentId, Map<String, Object> args) {
        args.put("studentId", studentId);
        submit(attendApi.attendManual(eId, toRequestBody(args)));
    }

    @Override
    public void attendMultiChildren(String eId, Map<String, Object> params) {
        submit(attendApi.attendMultiChildren(eId, toRequestBody(params)));
    }

    private void submit(rx.Observable<Result> request) {
        addSubscription(request
                .compose(RxTransformers.<Result>loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        String msg = result.getMsg();
                        view.onAttendResult(true, null, TextUtils.isEmpty(msg) ? "操作成功" : msg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onAttendResult(false, null, e.getMessage());
                    }
                }));
    }
}
