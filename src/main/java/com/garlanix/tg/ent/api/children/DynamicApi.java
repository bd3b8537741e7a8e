/*
 * Declares the REST calls for growth records (daily posts) as a Retrofit service. Each method
 * returns an RxJava Observable, so no request goes out until the caller subscribes. Posts are
 * listed by school, business type and direction with page-based paging, and a single post is then
 * fetched, liked, commented on or deleted by its numeric id. Publishing and commenting send the
 * caller-built RequestBody as it is.
 */
package com.garlanix.tg.ent.api.children;

import com.garlanix.tg.ent.ui.dynamic.model.CanPublishBean;
import com.garlanix.tg.ent.ui.dynamic.model.TrendsChildren;
import com.garlanix.tg.ent.ui.trends.circle.model.CommentModel;
import com.garlanix.tg.ent.ui.trends.circle.model.DailyDetailBean;
import com.garlanix.tg.ent.ui.trends.circle.model.DailyModel;
import com.garlanix.tg.ent.ui.trends.circle.model.LikeModel;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Results come wrapped in HttpResult, except isCanPublish, which decodes the response straight
 * into CanPublishBean. Paths that start with a slash resolve against the host root of the base
 * URL, while deleteDynamic's path has no leading slash and is appended to the base URL's own path.
 * Retrofit leaves a null queryTimeStamp out of getTrendsList's query, and getTrendsChildrenList
 * always sends module=0 before the eId parameter.
 */
public interface DynamicApi {

    //动态发布
    @POST("/children-daily/v3/")
    Observable<HttpResult> publishTrendsV3(@Query("isSendAll") int isSendAll, @Body RequestBody requestBody);

    //学员列表获取接口
    @GET("/order/userCourse/getUserCourseChildrenList?module=0")
    Observable<HttpResult<List<TrendsChildren>>> getTrendsChildrenList(@Query("eId") String eId);

    //校园动态列表获取 -- 分页
    @GET("/children-daily/{entId}/{buzzType}/{direction}")
    Observable<HttpResult<DailyModel>> getTrendsList(@Path("entId") String eId, @Path("buzzType") int buzzType,
                                           @Path("direction") String direction, @Query("page") int page,
                                           @Query("pageSize") int pageSize,
                                           @Query("queryTimeStamp") Long queryTimeStamp);

    /**
     * 描述：判断记录成长动态按钮是否显示
     */
    @GET("/children-daily/{shopId}/has-students")
    Observable<CanPublishBean> isCanPublish(@Path("shopId") String shopId);

    /**
     * 描述：成长记录详情获取
     */
    @GET("/children-daily/{id}")
    Observable<HttpResult<DailyDetailBean>> getChildCircleDetail(@Path("id") Long id);

    /**
     * 描述：成长记录点赞
     */
    @POST("/children-daily/{id}/like")
    Observable<HttpResult<LikeModel>> addLikeModel(@Path("id") Long id);

    /**
     * 描述：成长记录评论
     */
    @POST("/children-daily/{id}/comment")
    Observable<HttpResult<CommentModel>> addCommentModel(@Path("id") Long id, @Body RequestBody requestBody);

    /**
     * 描述：成长动态删除
     */
    @DELETE("children-daily/{id}")
    Observable<HttpResult> deleteDynamic(@Path("id") Long id);

}
