package com.garlanix.tg.ent.api.im;

import com.garlanix.tg.ent.ui.im.model.ContactListBean;
import com.pelratro.soft.httplibrary.bean.Result;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 *  IM
 */

public interface ImApi {
    /**
     * 请求通讯录数据
     * @return 返回结果
     */
    @GET("/user-account/im-user/list/teacher-address-book/")
    Observable<Result<ContactListBean>> getContactList();

    /**
     * 查询用户聊天记录
     */
    @GET("/user-account/im-user/list-teacher-history-im-user/shop/{shopId}/")
    Observable<Result<ChatRecordWrapperUserInfo>> getTeacherChatRecordList(@Path("shopId") String shopId,
                                                                             @Query("userIMClientId") String userIMClientId);

    /**
     * 查询老师聊天记录
     */
    @GET("/user-account/im-user/list-user-history-im-user/shop/{shopId}/")
    Observable<Result<ChatRecordWrapperUserInfo>> getUserChatRecordList(@Path("shopId") String shopId,
                                                                        @Query("teacherIMClientId") String teacherIMClientId);
}
