/*
 * Declares the two session-ending calls: a GET logout at a host-root path and a DELETE account
 * removal relative to the base URL, both returning a bare HttpResult.
 */
package com.garlanix.tg.ent.api.setting;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import retrofit2.http.DELETE;
import retrofit2.http.GET;

import rx.Observable;

public interface SettingApi {

    /**
     * @description: 退出登录
     */
    @GET("/user/logout")
    Observable<HttpResult> exit();

    /**
     * @description: 注销
     */
    @DELETE("user/destroyed")
    Observable<HttpResult> writtenOff();

}
