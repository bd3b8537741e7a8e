package com.garlanix.tg.ent.api.attendrecord;

import com.garlanix.tg.ent.ui.leave.model.LeaveSuccessBean;
import com.pelratro.soft.httplibrary.bean.Result;

import app.attendance.model.StudentFace;
import app.attendance.model.StudentSigninInfo;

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
 * getStudentRegisterInfo and getAllStudentRegisterInfo share the "info-list/" path. The first
 * filters by entId and studentId query parameters, while the second appends shopId as a path
 * segment. registerFace returns the resulting StudentFace list. saveAttendRecord posts to the same
 * base path that AttendRecordApi uses for attendance records.
 */
public interface FaceRecognizeApi {


    /**
     * 获取学生注册的人脸信息
     * @param entId 园区id
     * @param studentId 学生id
     * @return 人脸信息列表
     */
    @GET("/ent/children-sigin-info/ent/info-list/")
    Observable<Result<List<StudentFace>>> getStudentRegisterInfo(@Query("entId") String entId, @Query("studentId") String studentId);

    /**
     * 获取园区 所有的学生注册的人脸信息
     * @param shopId 园区id
     * @return 全部人脸信息列表
     */
    @GET("/ent/children-sigin-info/ent/info-list/{shopId}")
    Observable<Result<List<StudentSigninInfo>>> getAllStudentRegisterInfo(@Path("shopId") String shopId);

    /**
     * 录入学生人脸
     * @param body 人脸提交body
     * @return 操作成功或失败
     */
    @POST("/ent/children-sigin-info/ent/save/V2")
    Observable<Result<List<StudentFace>>> registerFace(@Body RequestBody body);

    /**
     * 删除人脸
     * @param recordId 人脸记录Id
     * @return 操作成功或失败
     */
    @DELETE("/ent/children-sigin-info/ent/delete/{id}")
    Observable<Result> deleteFace(@Path("id") String recordId);

    /**
     * 提交一条考勤记录
     * @param body 考勤记录body
     * @return 操作结果
     */
    @POST("/course/school-attendance/")
    Observable<Result<LeaveSuccessBean>> saveAttendRecord(@Body RequestBody body);

}
