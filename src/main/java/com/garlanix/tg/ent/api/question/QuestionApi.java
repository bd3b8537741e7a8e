package com.garlanix.tg.ent.api.question;

import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 问答管理
 */
public interface QuestionApi {
    /**
     * @description: 新增提问
     * @param args  提问的表单参数
     */
    @FormUrlEncoded
    @POST("/ent/entMessageWallJson/addMessageWall")
    Observable<HttpResult> addQuestion(@FieldMap Map<String, Object> args);

    /**
     * @description: 分页查询提问列表
     */
    @POST("/ent/entMessageWallJson/pageMessageWall")
    Observable<HttpResult<HttpPager<Question>>> pageQuestion(@Query("pageCount") Integer pageCount, @Query("currentPage") Integer currentPage);

}
