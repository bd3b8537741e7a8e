/*
 * Submits registration data and uploads a head picture, reporting each outcome to a
 * RegistrationContract view. submitRegistration serializes the map to a JSON body for ResumeApi.
 * uploadHeadPicture posts the image file as multipart data to UploadApi. Each stream is composed
 * with RxTransformers.loginRetryTransformer and registered through addSubscription from
 * MvpPresenterImpl. The two calls are independent of each other.
 */
package app.resume.presenter;

import com.garlanix.tg.ent.api.resume.ResumeApi;
import com.garlanix.tg.ent.api.upload.UploadApi;
import com.garlanix.tg.ent.api.upload.UploadBean;
import com.garlanix.tg.ent.common.utils.JsonUtils;
import com.garlanix.tg.ent.common.utils.LogUtils;
import com.garlanix.tg.ent.ui.resume.model.RegistrationBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpResultSubscriber;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import resume.contract.RegistrationContract;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 报名Presenter
 */
public class RegistrationPresenter extends MvpPresenterImpl<RegistrationContract.View> implements RegistrationContract.Presenter {
    /**
     * Both API clients come from the constructor, which RegistrationPresenterFactory calls with
     * its providers.
     */
    private final ResumeApi resumeApi;
    private final UploadApi uploadApi;

    @Inject
    public RegistrationPresenter(ResumeApi resumeApi, UploadApi uploadApi) {
        this.resumeApi = resumeApi;
        this.uploadApi = uploadApi;
    }

    @Override
    public void submitRegistration(Map<String, Object> body) {
        // JsonUtils turns the map into JSON, which is sent with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(body));
        addSubscription(
                resumeApi.submitRegistration(requestBody)
                        .compose(RxTransformers.<Result<RegistrationBean>>loginRetryTransformer())
                        .subscribe(new ResultSubscriber<Result<RegistrationBean>>() {
                            @Override
                            public void onSuccess(Result<RegistrationBean> result) {
                                // Results are dropped when no view is attached. Success passes the
                                // payload and the server message; failure passes a null payload
                                // and the exception message.
                                if (isViewAttached()) {
                                    view.onRegistrationResult(true, result.getResult(), result.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (isViewAttached()) {
                                    view.onRegistrationResult(false, null, e.getMessage());
                                }
                            }
                        }));
    }

    @Override
    public void uploadHeadPicture(String filePath) {
        // 对路径进行处理
        File file = new File(filePath);
        // The file is sent as a multipart part named "uploadFile", carrying the file's own name,
        // to the "/user/head" path.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
        addSubscription(uploadApi.uploadPicture("/user/head", body).compose(RxTransformers.<HttpResult<UploadBean>>loginRetryTransformer())
                .subscribe(new HttpResultSubscriber<UploadBean>() {
                    @Override
                    public void onSuccess(UploadBean uploadBean) {
                        LogUtils.log("上传成功:", uploadBean.getFUrl());
                        // The view receives the URL taken from the returned upload bean.
                        view.onUploadResult(true, uploadBean.getFUrl());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so the subscriber's base error handling
                        // applies before the view is told of the failure.
                        super.onError(t);
                        view.onUploadResult(false, t.getMessage());
                    }
                }));
    }
}
