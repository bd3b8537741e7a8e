package com.garlanix.tg.ent.api.upload;

import com.garlanix.tg.ent.common.upload.model.UploadToken;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Uploads of pictures and the tokens for direct uploads. The folder ("/user/head", "/ent/photos",
 * "/teacher/result") is appended to the upload path as it is.
 */
public interface UploadApi {

    @Multipart
    @POST("file/upload{folder}")
    Observable<HttpResult<UploadBean>> uploadPicture(@Path(value = "folder", encoded = true) String folder,
                                                     @Part MultipartBody.Part file);

    @GET("file/upload/token")
    Observable<HttpResult<String>> getUploadStringToken();

    @GET("file/upload/video-token")
    Observable<HttpResult<UploadToken>> getVideoUploadToken();
}
