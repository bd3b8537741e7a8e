/*
 * Retrofit declarations for child data. Each call returns an Observable, and the request is made
 * only when it is subscribed. Paths start with "/", so they resolve from the host root of the base
 * URL.
 */
package com.garlanix.tg.ent.api.children;

import com.garlanix.tg.ent.ui.trends.elrinix.model.ChildBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ChildrenApi {

    /**
     * Sends eId as a query parameter on a POST that has no body.
     */
    @Deprecated
    @POST("/ent/children/getChildrenByEid")
    Observable<HttpResult<List<ChildrenInfo>>> getChildrenByEid(@Query("eId") String eId);

    /**
     * 根据shopId 查询宝贝列表,返回课程和课程下安排的日程数量数据
     */
    @GET("/course/daily-student/v3/{shopId}")
    Observable<Result<ChildBean>> getChildList(@Path("shopId") String shopId);


    /**
     * 获取历史考勤
     *
     * @param studentId 关注的宝贝id
     * @param date      日期
     * @return 考勤信息
     */
    @GET("/nursery-attendance/list/{studentId}")
    Observable<Result<List<PriteDexRecord>>> getPriteDexRecord(@Path("studentId") long studentId, @Query("date") String date);
}
