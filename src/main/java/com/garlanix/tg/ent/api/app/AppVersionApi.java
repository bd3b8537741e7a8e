/*
 * Declares one Retrofit call that sends the app's name and current version code and receives the
 * wrapped update information as an RxJava Observable.
 */
package com.garlanix.tg.ent.api.app;

import com.garlanix.tg.ent.ui.update.model.UpdateAppInfoVo;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 版本检查 (the same address and parameters as AppConfig.CHECK_VERSION_URL)
 */
public interface AppVersionApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of replacing that path.
     */
    @GET("app/version/check")
    Observable<HttpResult<UpdateAppInfoVo>> checkAppVersion(@Query("appName") String appName,
                                                           @Query("currentCode") String currentCode);
}
