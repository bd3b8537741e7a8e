/*
 * Uploads one training picture for a teacher to the "/teacher/result" upload path and reports the
 * outcome to the TeacherResultView. The upload shows a loading indicator while it runs. The
 * subscription is registered with the presenter, and the file path is echoed back so the view can
 * match each result to its picture.
 */
package app.teacher.presenter;

import com.garlanix.tg.ent.api.upload.UploadApi;
import com.garlanix.tg.ent.api.upload.UploadBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpUtils;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import app.teacher.contract.TeacherResultContract;
import com.garlanix.tg.ent.common.base.injection.LoadingSubscriber;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ResultPicturePresenter extends MvpPresenterImpl<TeacherResultContract.TeacherResultView> implements TeacherResultContract.TeacherResultPresenter {
    private final UploadApi uploadApi;

    @Inject
    public ResultPicturePresenter(UploadApi uploadApi){
        this.uploadApi = uploadApi;
    }

    @Override
    public void uploadPicture(String filePath) {
        File imageFile = new File(filePath);
        // The whole file is sent as a multipart form field named "uploadFile", using the file's
        // own name. A missing file only fails when the request body is written, not here.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part file = MultipartBody.Part.createFormData("uploadFile", imageFile.getName(), body);
        // The login retry transformer is applied before subscribing, so a request that fails on
        // login can be retried before any callback runs.
        addSubscription(uploadApi.uploadPicture("/teacher/result", file)
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new LoadingSubscriber<HttpResult<UploadBean>>(view, "正在上传图片...") {
                    @Override
                    public void onSuccess(HttpResult<UploadBean> httpResult) {
                        // On success, the message argument carries the uploaded image URL taken
                        // from the result's fUrl.
                        view.onUploadResult(true, httpResult.getResult().getFUrl(), filePath);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure, the same argument carries the error text after HttpUtils has
                        // translated it, so the view must check success before treating it as a
                        // URL.
                        view.onUploadResult(false, HttpUtils.translateErrorMessage(e.getMessage()), filePath);
                    }
                })
        );
    }
}
