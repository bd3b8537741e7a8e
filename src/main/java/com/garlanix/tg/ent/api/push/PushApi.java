/*
 * Declares the push-message HTTP calls as Retrofit methods. Each returns an RxJava Observable of
 * an HttpResult envelope, and together they fetch a page of messages by category, fetch unread
 * counts per category, and mark one message read. Retrofit sends a request only when the returned
 * Observable is subscribed.
 */
package com.garlanix.tg.ent.api.push;

import com.garlanix.tg.ent.ui.conversation.model.PushConversation;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * A path starting with "/" resolves from the host root of the base URL. getConversationList's path
 * has no leading slash, so it resolves under the base URL's own path.
 */
public interface PushApi {
    /**
     * @description: 根据消息分类获取企业消息列表
     * @param buzzType 消息分类
     */
    @GET("notify/pushNotifyJson/queryMessage")
    Observable<HttpResult<List<PushConversation>>> getConversationList(@Query("buzzType") int buzzType,
                                                                @Query("currentPage") int currentPage,
                                                                @Query("pageSize") int pageSize);

    /**
     * @description: 获取各类消息的未读状态
     */
    @GET("/notify/pushNotifyJson/getUnreadNumber")
    Observable<HttpResult<Map<String, Integer>>> getPushTypeUnReadStatus();

    /**
     * @param msgId 消息ID
     * @param msgType   消息类型
     */
    @FormUrlEncoded
    @POST("/notify/pushNotifyJson/setRead")
    Observable<HttpResult> markMsgRead(@Field("msgId") String msgId,
                                     @Field("msgType") int msgType);
}
