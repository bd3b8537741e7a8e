/*
 * Retrofit declarations for class management: paged class lists, creating and deleting a class,
 * reading class details, listing a class's students or the students not yet in a class, adding and
 * removing students, and per-shop student counts. Each call returns an Observable that sends its
 * request only when subscribed. Leading-slash paths resolve from the host root of the base URL.
 * Retrofit drops a null @Query value from the URL and rejects a null @Path value.
 */
package com.garlanix.tg.ent.api.priravo;

import com.garlanix.tg.ent.ui.priravo.model.PriraVoBean;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoListBean;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoStudentBean;
import com.garlanix.tg.ent.ui.priravo.model.PriraVoStudentNumBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Two overloads share the name getPriraVoStudentList. The one-argument form returns a plain list
 * for one class, and the seven-argument form returns a paged list of unassigned students. Paged
 * calls take page and pageSize as ints.
 */
public interface PriraVoApi {
    /**
     * 获取班级信息列表
     */
    @GET("/ent/nursery-class/list")
    Observable<Result<HttpPager<PriraVoListBean>>> getPriraVoList(@Query("shopId") String shopId, @Query("page") int pageNo, @Query("pageSize") int pageSize);
    /**
     * 班级新增
     */
    @POST("/ent/nursery-class/")
    Observable<Result<PriraVoBean>> addPriraVo(@Body RequestBody body);

    /**
     * 删除班级
     */
    @DELETE("/ent/nursery-class/{id}/shopId/{shopId}")
    Observable<Result> deletePriraVo(@Path("id") String id, @Path("shopId") String shopId);

    /**
     * 获取某个班级详情
     */
    @GET("/ent/nursery-class/{id}")
    Observable<Result<PriraVoBean>> getPriraVoDetail(@Path("id") String id);

    /**
     * 获取班级学生列表
     *
     * @param nurseryClassId 班级id
     */
    @GET("/ent/nursery-class/student/list")
    Observable<Result<List<PriraVoStudentBean>>> getPriraVoStudentList(@Query("nurseryClassId") String nurseryClassId);

    /**
     * 获取班级未分配学生分页列表
     */
    @GET("/ent/nursery-class/ex-student/list")
    Observable<Result<HttpPager<PriraVoStudentBean>>> getPriraVoStudentList(@Query("eId") String eId,
                                                                         @Query("classId") String classId,
                                                                         @Query("catalogId") String catalogId,
                                                                         @Query("queryType") String queryType,
                                                                         @Query("keyword") String keyword,
                                                                         @Query("page") int pageNo,
                                                                         @Query("pageSize") int pageSize);

    /**
     * 添加班级学生
     */
    @POST("/ent/nursery-class/add-student")
    Observable<Result> addStudentToClass(@Query("eId") String eId, @Query("classId") String classId, @Query("studentIds") String studentIds);
    /**
     * 删除班级学生
     */
    @PUT("/ent/nursery-class/remove-student/")
    Observable<Result> deletePriraVoStudent(@Query("nurseryClassStudentIds") String nurseryClassStudentIds);
    /**
     * 获取班级学生统计
     */
    @GET("/ent/nursery-class/shopId/{shopId}/studentNumVo")
    Observable<Result<PriraVoStudentNumBean>> getPriraVoStudentNum(@Path("shopId") String shopId);

}
