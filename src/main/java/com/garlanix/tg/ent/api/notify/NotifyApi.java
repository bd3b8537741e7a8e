/*
 * Declares Retrofit calls that fetch the reminder settings and switch alerts on or off by type.
 */
package com.garlanix.tg.ent.api.notify;

import com.garlanix.tg.ent.ui.notify.model.NotifyList;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * enableAlert and disableAlert take a boxed Integer, so passing null drops buzzType from the query
 * instead of failing.
 */
public interface NotifyApi {
    //提醒设置接口
    @GET("/notify/receiveSettingJson/list")
    Observable<HttpResult<List<NotifyList>>> getNotifyList();

    // 开启提醒
    @GET("/notify/receiveSettingJson/enableAlert")
    Observable<HttpResult> enableAlert(@Query("buzzType") Integer mbuzzType);

    //取消提醒
    @GET("/notify/receiveSettingJson/disableAlert")
    Observable<HttpResult> disableAlert(@Query("buzzType") Integer mbuzzType);
}
