/*
 * Backs the teacher detail screen with the staff management API and the upload API. It loads a
 * teacher, enables or disables staff, saves a teacher, and uploads photos. Each call builds an Rx
 * request, applies the login retry transformer, and registers the subscription with the presenter.
 * Results are delivered through the matching TeacherView callback. Saving is split by teacherId:
 * an id of 0 creates a new teacher, and any other id updates the existing one.
 */
package app.teacher.presenter;

import android.text.TextUtils;

import com.garlanix.tg.ent.api.staff.StaffManageApi;
import com.garlanix.tg.ent.api.upload.UploadApi;
import com.garlanix.tg.ent.api.upload.UploadBean;
import com.garlanix.tg.ent.ui.manager.model.StoreTeacher;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpUtils;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.teacher.contract.TeacherInfoContract;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TeacherStaffPresenter extends MvpPresenterImpl<TeacherInfoContract.TeacherView> implements TeacherInfoContract.TeacherPresenter {
    private final StaffManageApi staffApi;
    private final UploadApi uploadApi;

    @Inject
    public TeacherStaffPresenter(StaffManageApi staffApi, UploadApi uploadApi) {
        this.staffApi = staffApi;
        this.uploadApi = uploadApi;
    }

    @Override
    public void getTeacherInfo(Long teacherId) {
        addSubscription(staffApi.getTeacherInfo(teacherId)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<Result<StoreTeacher>>(view) {
                    @Override
                    public void onSuccess(Result<StoreTeacher> httpResult) {
                        // On failure the view gets null instead of a teacher, so it must check
                        // success before reading the teacher.
                        view.onTeacherLoaded(true, httpResult.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onTeacherLoaded(false, null);
                    }
                }));
    }
    @Override
    public void updateStaffStatus(String storeId, Long teacherId, final int status) {
         // The status value is passed through to the view unchanged in both outcomes. This lets
         // the view update its toggle even when the response carries no status.
         addSubscription(staffApi.updateStaffStatus(storeId, teacherId, status)
                 .compose(RxTransformers.loginRetryTransformer())
                 .subscribe(new LoadingSubscriber<HttpResult>(view) {
                     @Override
                     public void onSuccess(HttpResult result) {
                         String msg = result.getMsg();
                         if (TextUtils.isEmpty(msg)) {
                             // A blank server message falls back to a local one. For example,
                             // status 1 gives "启用成功", and status 0 or any other value gives
                             // "停用成功".
                             msg = status == 1 ? "启用成功" : "停用成功";
                         }
                         view.onStaffStatusUpdated(true, status, msg);
                     }
                     @Override
                     public void onFailure(Throwable e) {
                         // The failure text is the exception's raw message. Unlike the photo
                         // upload, it is not passed through HttpUtils.translateErrorMessage.
                         view.onStaffStatusUpdated(false, status, e.getMessage());
                     }
                 }));
    }
    @Override
    public void saveTeacher(String storeId, long teacherId, Map<String, Object> params) {
        // A null map does nothing: no request is sent and no onSaveResult callback fires, so the
        // view hears nothing back.
        if (params != null) {
            // For example, teacherId 0 goes to addStoreTeacher, while teacherId 42 goes to
            // updateStoreTeacher with that id.
            if (teacherId != 0) {
                updateTeacher(teacherId, storeId, params);
            } else {
                saveNewTeacher(storeId, params);
            }
        }
    }
    @Override
    public void uploadPhoto(String filePath, int photoType) {
        File imageFile = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part file = MultipartBody.Part.createFormData("uploadFile", imageFile.getName(), body);
        // Same multipart form as the result picture upload, but sent to the "/ent/photos" path.
        // The caller's photoType is handed back unchanged so the view knows which photo slot to
        // fill.
        addSubscription(uploadApi.uploadPicture("/ent/photos", file)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<UploadBean>>(view, "正在上传图片...") {
                    @Override
                    public void onSuccess(HttpResult<UploadBean> httpResult) {
                        // Argument order is success, path, then URL or message, which differs from
                        // the order the upload result view uses.
                        view.onPhotoUploaded(true, filePath, httpResult.getResult().getFUrl(), photoType);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onPhotoUploaded(false, filePath, HttpUtils.translateErrorMessage(e.getMessage()), photoType);
                    }
                })
        );
    }
    /**
     * 修改老师
     *
     * @param teacherId 老师Id
     * @param storeId 门店Id
     * @param params req
     */
    private void updateTeacher(long teacherId, String storeId, Map<String, Object> params) {
        // The params map is turned into the request body by toRequestBody before the update call
        // is made.
        RequestBody body = toRequestBody(params);
        addSubscription(staffApi.updateStoreTeacher(teacherId, storeId, body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view, "正在保存...") {
                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        // The success text is fixed locally, and any message in the server
                        // response is not used.
                        view.onSaveResult(true, "修改成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.onSaveResult(false, e.getMessage());
                    }
                })
        );
    }
    /**
     * 保存新老师
     *
     * @param params req
     * @param storeId 门店Id
     */
    private void saveNewTeacher(String storeId, Map<String, Object> params) {
        // Adding a teacher sends only the store id and the body. No teacher id exists yet.
        RequestBody body = toRequestBody(params);
        addSubscription(staffApi.addStoreTeacher(storeId, body)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult>(view, "正在保存...") {
                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        view.onSaveResult(true, "添加成功");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // As with updates, the raw exception message is shown to the view without
                        // translation.
                        view.onSaveResult(false, e.getMessage());
                    }
                })
        );
    }
}
