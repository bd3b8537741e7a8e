/*
 * Drives a student form: it fetches, creates and updates a student through StudentApi and uploads
 * a head picture through UploadApi, reporting each to its own StudentInfoView callback. Every
 * request goes through loginRetryTransformer and addSubscription. The student calls use a
 * LoadingSubscriber built on the view and pass the server message on success, or the exception
 * message and a null Result on failure. The upload sends the file at the given path as a multipart
 * part and gives the view either the returned URL or an error message.
 */
package student.presenter;

import com.garlanix.tg.ent.api.student.StudentApi;
import com.garlanix.tg.ent.api.upload.UploadApi;
import com.garlanix.tg.ent.api.upload.UploadBean;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;
import com.garlanix.tg.ent.common.utils.LogUtils;
import com.garlanix.tg.ent.ui.student.model.StudentInfoBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import student.contract.StudentInfoContract;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class StudentInfoPresenterImpl extends MvpPresenterImpl<StudentInfoContract.StudentInfoView>
        implements StudentInfoContract.StudentInfoPresenter {

    private final StudentApi studentApi;
    private final UploadApi uploadApi;

    @Inject
    public StudentInfoPresenterImpl(StudentApi studentApi, UploadApi uploadApi) {
        this.studentApi = studentApi;
        this.uploadApi = uploadApi;
    }

    @Override
    public void getStudentDetail(String id) {
        addSubscription(studentApi.getStudentDetail(id)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<StudentInfoBean>>(view) {
                    @Override
                    public void onSuccess(Result<StudentInfoBean> result) {
                        // On success the message shown comes from the Result itself, not from a
                        // local string.
                        view.showStudentDetail(true, result, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Throwable.getMessage() can be null, so the view may receive a null
                        // message alongside the false flag.
                        view.showStudentDetail(false, null, e.getMessage());
                    }
                }));
    }

    @Override
    public void updateStudentInfo(Map<String, Object> map) {
        // The call carries only this body, with no separate id argument, unlike the care and
        // one-to-one course calls.
        RequestBody body = toRequestBody(map);
        addSubscription(studentApi.updateStudentInfo(body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        view.showUpdateStudentInfoResult(true, result, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showUpdateStudentInfoResult(false, null, e.getMessage());
                    }
                }));
    }

    @Override
    public void uploadHeadPicture(String path) {
        File file = new File(path);
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field uploadFile with the file's own name, and the
        // request targets the /user/head path on UploadApi.
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file.getName(), reqFile);

        addSubscription(uploadApi.uploadPicture("/user/head", body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new HttpResultSubscriber<UploadBean>() {
                    @Override
                    public void onSuccess(UploadBean bean) {
                        // Both the log line and the view receive getFUrl(); a null URL would reach
                        // the view unchanged.
                        LogUtils.log("上传成功:", bean.getFUrl());
                        view.showUploadHeadPictureResult(true, bean.getFUrl());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A network error and a refused answer both end here; the view then
                        // receives the error message in place of a URL.
                        super.onFailure(e);
                        view.showUploadHeadPictureResult(false, e.getMessage());
                    }
                }));
    }

    @Override
    public void addStudentInfo(Map<String, Object> map) {
        // Follows the same pattern as updateStudentInfo but creates a student; on success the view
        // receives the typed Result holding a StudentInfoBean.
        RequestBody body = toRequestBody(map);
        addSubscription(studentApi.addStudentInfo(body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<StudentInfoBean>>(view) {
                    @Override
                    public void onSuccess(Result<StudentInfoBean> result) {
                        view.showAddStudentInfoResult(true, result, result.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.showAddStudentInfoResult(false, null, e.getMessage());
                    }
                }));

    }
}
