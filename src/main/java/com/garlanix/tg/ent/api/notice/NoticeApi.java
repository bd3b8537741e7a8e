/*
 * Declares Retrofit calls to publish, page through and delete enterprise notices, each returning
 * an Observable of HttpResult.
 */
package com.garlanix.tg.ent.api.notice;

import com.garlanix.tg.ent.ui.conversation.model.PushConversation;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * publishNotice form-encodes every map entry as a field, and a null key or value makes Retrofit
 * throw. getNoticeList sends the page index as currentPage, and deleteNotice removes a message
 * through a GET request.
 */
public interface NoticeApi {

    //发布通知消息
    @FormUrlEncoded
    @POST("/notify/pushNotifyJson/postMessage")
    Observable<HttpResult> publishNotice(@FieldMap Map<String, String> paramsObject);

    //消息通知列表
    @GET("/notify/pushNotifyJson/queryEntMessage")
    Observable<HttpResult<HttpPager<PushConversation>>> getNoticeList(@Query("eId") String eId, @Query("currentPage") int pageIndex, @Query("pageSize") int pageSize);

    //删除消息通知
    @GET("/notify/pushNotifyJson/delEntMessage")
    Observable<HttpResult> deleteNotice(@Query("eId") String eId, @Query("msgId") String msgId);

}
