package com.garlanix.tg.ent.api.work;

import com.garlanix.tg.ent.ui.work.model.HomeWorkListBean;
import com.garlanix.tg.ent.ui.work.model.HomeWorkStudentBean;
import com.garlanix.tg.ent.ui.work.model.Homework;
import com.garlanix.tg.ent.ui.work.model.HomeworkCommitDetail;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 作业接口
 */
public interface WorkApi {

    //作业列表
    @GET("/homework/shop/{eId}/homeworks")
    Observable<Result<HttpPager<HomeWorkListBean>>> getHomeWorkList(@Path("eId") String eId, @Query("page") int page,
                                                                  @Query("pageSize") int pageSize, @Query("keyword") String keyword);

    //布置作业可选的学生
    @GET("/homework/shop/{shopId}/students")
    Observable<Result<HttpPager<HomeWorkStudentBean>>> getHomeWorkStudentList(@Path("shopId") String shopId, @Query("page") int page,
                                                                            @Query("pageSize") int pageSize, @Query("keyword") String keyword);

    //作业详情
    @GET("/homework/{workId}")
    Observable<Result<HomeworkCommitDetail>> getHomeworkDetail(@Path("workId") String workId);

    //提醒未交作业的学生
    @POST("/homework/{workId}/remind")
    Observable<Result> remindHomework(@Path("workId") String workId);

    //删除作业
    @DELETE("/homework/{workId}")
    Observable<Result> deleteHomework(@Path("workId") String workId);

    //作业的提交列表
    @GET("/homework/{workId}/commits")
    Observable<Result<HttpPager<Homework>>> getHomeworkCommitList(@Path("workId") String workId, @Query("page") int page,
                                                                @Query("pageSize") int pageSize);

    //一个学生的提交列表
    @GET("/homework/committer/{committerId}/commits")
    Observable<Result<HttpPager<Homework>>> getStudentCommitList(@Path("committerId") String committerId, @Query("page") int page,
                                                               @Query("pageSize") int pageSize);

    //删除提交或批改
    @DELETE("/homework/commit/{id}")
    Observable<Result> deleteCommitHomework(@Path("id") String id);

    //布置或编辑作业
    @POST("/homework/")
    Observable<Result> addOrEditHomework(@Body RequestBody body);

    //批改或编辑批改
    @POST("/homework/approval")
    Observable<Result> addOrEditApproval(@Query("eId") String eId, @Body RequestBody body);
}
