package com.garlanix.tg.ent.api.attendrecord;

import com.pelratro.soft.httplibrary.bean.Result;

import app.attendance.model.AttendanceRecord;
import app.attendance.model.SchoolAttendanceData;
import app.attendance.model.AttendanceRecordDay;
import app.attendance.model.AttendanceOption;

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

public interface AttendRecordApi {

    /**
     * 考勤记录列表
     * @param shopId 园区id
     * @param date 查询日期
     * @return 考勤记录
     */
    @GET("/course/school-attendance/list/{shopId}")
    Observable<Result<List<SchoolAttendanceData>>> getAttendRecordList(@Path("shopId") String shopId, @Query("date") String date);

    /**
     * 编辑 更新考勤记录
     * @param shopId 园区id
     * @param needEditRecordId 需要编辑或更新的记录Id
     * @param studentId 学生id
     * @param attendanceType 需编辑的考勤类型
     * @return 操作结果
     */
    @PUT("/course/school-attendance/{shopId}/{recordId}")
    Observable<Result> updateAttendRecord(@Path("shopId") String shopId,
                                               @Path("recordId") String needEditRecordId,
                                               @Query("studentId") String studentId,
                                               @Query("attendanceType") int attendanceType
                                               );
    /**
     * 删除考勤记录
     * @param shopId 园区id
     * @param needDeleteRecordId 需要删除的记录Id
     * @return 操作成功/失败
     */
    @DELETE("/course/school-attendance/{shopId}/{recordId}")
    Observable<Result> deleteAttendRecord(@Path("shopId") String shopId, @Path("recordId") String needDeleteRecordId);

    /**
     * 获取学生考勤记录
     * @param shopId 园区id
     * @param studentId 学生id
     * @return 考勤记录
     */
    @GET("/course/school-attendance/{shopId}/{studentId}/5-day-records")
    Observable<Result<List<AttendanceRecordDay>>> getStudentAttendRecordList(@Path("shopId") String shopId, @Path("studentId") String studentId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取考勤记录详情
     * @param shopId 园区id
     * @param recordId 考勤记录id
     * @return 考勤记录详情
     */
    @GET("/course/school-attendance/load/{shopId}/{recordId}")
    Observable<Result<AttendanceRecord>> getAttendRecordDetail(@Path("shopId") String shopId, @Path("recordId") String recordId);

    /**
     * 获取考勤时间设置
     * @param shopId 园区id
     * @return 考勤时间设置
     */
    @GET("/sys-merchant-setting/check-time/{shopId}")
    Observable<Result<AttendanceOption>> getAttendTimeSettings(@Path("shopId") String shopId);

    /**
     * 保存考勤时间设置
     * @param body 考勤时间设置
     * @return 操作结果
     */
    @POST("/sys-merchant-setting/saveOrUpdate/check-time")
    Observable<Result> saveAttendTimeSettings(@Body RequestBody body);

}
