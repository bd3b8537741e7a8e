package com.garlanix.tg.ent.api.attend;

import com.garlanix.tg.ent.ui.sign.model.AttendClassListBean;
import com.garlanix.tg.ent.ui.sign.model.AttendRecordV2;
import com.garlanix.tg.ent.ui.sign.model.ClassSignInfo;
import com.garlanix.tg.ent.ui.sign.model.ClassSignRecord;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths beginning with "/" resolve against the host root and drop any path in the Retrofit base
 * URL. Paths without it, such as the "ent/childrenRecordJson/..." and "order/userCourse/..."
 * endpoints, are appended to the base URL's path. Keep this distinction when moving endpoints
 * between services. Results come back as HttpResult or Result depending on the endpoint, so
 * callers unwrap them differently.
 */
public interface AttendApi {

    /**
     * 取消签到
     * @param cId 班级Id
     * @param selectType careTypeId
     * @param eId 企业Id
     * @param recordTime 记录时间
     * @return httpResult
     */
    @GET("ent/childrenRecordJson/childDelSiginIn")
    rx.Observable<HttpResult> cancelSignIn(@Query("cId") int cId,
                                          @Query("careTypeId") int selectType,
                                          @Query("eId") String eId,
                                          @Query("recordTime") String recordTime);

    /**
     * 手动签到
     * @param params 签到参数集合
     * @return httpResult
     */
    @GET("ent/childrenRecordJson/childIdManualSiginIn")
    rx.Observable<HttpResult> manualSignIn(@QueryMap Map<String, Object> params);

    /**
     * 班级签到信息
     * @param eId 企业Id
     * @return ClassSignInfo List
     */
    @GET("ent/childrenRecordJson/getAllEntCareTypeList")
    rx.Observable<HttpResult<List<ClassSignInfo>>> getClassSignInfoList(
            @Query("eId") String eId);


    /**
     * 教师考勤班级列表
     * @param eId 企业Id
     * @return AttendClassListBean List
     */
    @GET("/ent/nursery-class/teacher-attendance/list")
    rx.Observable<Result<List<AttendClassListBean>>> getAttendClassList(
            @Query("eId") String eId
    );

    /**
     * 获取班级签到记录
     * @param eId 企业Id
     * @param careTypeId 班级Id
     * @param day 签到日期
     * @return record详情
     */
    @GET("order/userCourse/getSigninRecordList")
    rx.Observable<HttpResult<List<ClassSignRecord>>> getClassSignRecord(
            @Query("eId") String eId,
            @Query("careTypeId") int careTypeId,
            @Query("signDate") String day
    );


    /**
     * 获取学生考勤记录
     * @param entId 企业Id
     * @param date 日期
     * @return 考勤记录
     */
    @GET("/nursery-attendance/student-list/")
    rx.Observable<Result<AttendRecordV2>> getCheckRecordList(@Query("eId") String entId,@Query("date") String date);


    /**
     * Returns the same student attendance data as getCheckRecordList, narrowed to one class by
     * classId. This path has no trailing slash. Retrofit sends each path exactly as written.
     */
    @GET("/nursery-attendance/student-list")
    rx.Observable<Result<AttendRecordV2>> getAttendRecord(@Query("eId") String entId, @Query("date") String date, @Query("classId") int classId);

    /**
     * 批量手动考勤
     * @param eId 企业Id
     * @param body 签到参数集合
     * @return Result
     */
    @POST("/nursery-attendance/batch/")
    rx.Observable<Result> attendMultiChildren(@Query("eId") String eId, @Body RequestBody body);

    /**
     * 手动考勤
     * @param eId 企业Id
     * @param body 签到参数集合
     * @return Result
     */
    @POST("/nursery-attendance/")
    rx.Observable<Result> attendManual(@Query("eId") String eId,@Body RequestBody body);

}
