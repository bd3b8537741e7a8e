package com.garlanix.tg.ent.api.groupon;

import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingDetailModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingMemberModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingResultBean;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingShareModel;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateModel;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 拼团活动相关接口
 */

public interface GroupBuyingApi {
    /**
     * 获取拼团列表
     */
    @GET("/group-buying/show-group-buying/{eId}")
    Observable<HttpResult<HttpPager<GroupBuyingTemplateModel>>> getGroupBuyingList(@Path("eId") String eId,
                                                                              @Query("page") int page,
                                                                              @Query("pageSize") int pageSize);

    /**
     * 删除拼团
     */
    @GET("/group-buying/deleteGroupBuying/{id}")
    Observable<HttpResult> deleteGroupBuying(@Path("id") String templatId);

    /**
     * 结束拼团
     */
    @GET("/group-buying/endGroupBuying/{id}")
    Observable<HttpResult> finishGroupBuying(@Path("id") String templatId);

    /**
     * 创建拼团模板
     */
    @POST("/group-buying/save-groupProductVo")
    Observable<Result<GroupBuyingResultBean>> createGroupBuyingTemplate(@Body RequestBody body);

    /**
     * 获取拼团活动详情
     */
    @GET("/group-buying/detail/{templateId}")
    Observable<HttpResult<GroupBuyingDetailModel>> getGroupBuyingDetail(@Path("templateId") String templateId,
                                                                   @Query("entId") String entid,
                                                                   @Query("page") int page,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 获取拼团成员列表
     */
    @GET("/group-buying/queryGroupMemberList/{templateId}")
    Observable<HttpResult<List<GroupBuyingMemberModel>>> getGroupBuyingMemberList(@Path("templateId") String templateId,
                                                                             @QueryMap Map<String, Object> params);

    /**
     * 获取拼团分享信息
     */
    @GET("/group-buying/share-weChatCodeV2/{templateId}")
    Observable<HttpResult<GroupBuyingShareModel>> getGroupBuyingShareInfo(@Path("templateId") String templateId,
                                                                     @QueryMap Map<String, Object> params);

    /**
     * 刷新拼团成员信息
     */
    @GET("/group-buying/queryGroupModel/{groupId}")
    Observable<HttpResult<GroupBuyingModel>> updateGroupInfo(@Path("groupId") String groupId);
}
