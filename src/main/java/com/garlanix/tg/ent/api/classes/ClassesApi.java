/*
 * Declares the Retrofit service for class and attendance management, with every call returning an
 * RxJava Observable of a Result. The endpoints fall under three path groups. shop-course-admin
 * covers regular courses, their schedules, teachers, enrolled students and attendance.
 * ent/nursery-class covers one-to-one and nursery classes, and one2one-course covers one-to-one
 * roll call and its records. Shop, course, class and user ids travel as strings in path segments
 * or query parameters. The course create, update, student bind and unbind, one-to-one save, attend
 * and batchAttend calls send a RequestBody built by the caller.
 */
package com.garlanix.tg.ent.api.classes;

import com.garlanix.tg.ent.api.classes.model.ClassesAttendDetailModel;
import com.garlanix.tg.ent.api.classes.model.ClassesCourseModel;
import com.garlanix.tg.ent.api.classes.model.ClassesDetailModel;
import com.garlanix.tg.ent.api.classes.model.OTOClassesDetailModel;
import com.garlanix.tg.ent.api.classes.model.OTOClassesPagerModel;
import com.garlanix.tg.ent.api.classes.model.OTORollCallRecordModel;
import com.garlanix.tg.ent.api.classes.model.OTOStudentInfoModel;
import com.garlanix.tg.ent.api.classes.model.SimpleClassesCourseModel;
import com.garlanix.tg.ent.ui.classes.model.ClassesStudentInfo;
import com.garlanix.tg.ent.ui.classes.model.TeacherListBean;
import com.garlanix.tg.ent.ui.student.model.CourseListBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ClassesApi {

    /**
     * 描述：获取班级列表
     * page  页码
     * pageSize 分页大小
     */
    @GET("/shop-course-admin/shop/{shopId}/course/")
    Observable<Result<HttpPager<CourseListBean>>> getClassesCourseList(@Path("shopId") String shopId, @QueryMap Map<String, String> params);

    /**
     * 描述：获取班级最新的排课信息
     * shopId   学校ID
     * courseId 课程ID
     */
    @GET("/shop-course-admin/shop/{shopId}/merchant-course/{courseId}")
    Observable<Result<ClassesDetailModel>> getClassesTimeTableList(@Path("shopId") String shopId, @Path("courseId") String courseId);

    /**
     * 描述：获取课程信息
     * shopId   学校ID
     * courseId 课程ID
     */
    @GET("/shop-course-admin/shop/{shopId}/course/{courseId}")
    Observable<Result<ClassesCourseModel>> getClassesCourseInfo(@Path("shopId") String shopId, @Path("courseId") String courseId);

    /**
     * 描述：获取老师信息
     * shopId   学校ID
     */
    @GET("/shop-course-admin/shop/{shopId}/teachers/")
    Observable<Result<List<TeacherListBean>>> getSelectTeacher(@Path("shopId") String shopId);

    /**
     * 描述：创建课程信息
     * shopId   学校ID
     */
    @POST("/shop-course-admin/shop/{shopId}/course/")
    Observable<Result> addClassesCourse(@Path("shopId") String shopId, @Body RequestBody requestBody);

    /**
     * 描述：更新课程信息
     * shopId   学校ID
     */
    @PUT("/shop-course-admin/shop/{shopId}/course/{courseId}")
    Observable<Result> updateClassesCourse(@Path("shopId") String shopId, @Path("courseId") String courseId, @Body RequestBody requestBody);

    /**
     * 描述：课程绑定学生
     * shopId   学校ID
     */
    @POST("/shop-course-admin/shop/{shopId}/course/{courseId}/course-student/")
    Observable<Result> bindClassesStudents(@Path("shopId") String shopId, @Path("courseId") String courseId, @Body RequestBody requestBody);

    /**
     * 描述：课程解绑学生
     * shopId   学校ID
     */
    @HTTP(method = "DELETE", path = "/shop-course-admin/shop/{shopId}/course/{courseId}/course-student/", hasBody = true)
    Observable<Result> deleteClassesStudents(@Path("shopId") String shopId, @Path("courseId") String courseId, @Body RequestBody requestBody);

    /**
     * 描述：获取班级学生列表
     * shopId   学校ID
     */
    @GET("/shop-course-admin/shop/{shopId}/course/{courseId}/course-student/")
    Observable<Result<List<ClassesStudentInfo>>> getClassesStudentList(@Path("shopId") String shopId, @Path("courseId") String courseId);

    /**
     * 描述：单独获取pub select-course 的人员信息
     */
    @GET("/ent/nursery-class/{classId}")
    Observable<Result<SimpleClassesCourseModel>> getOTOClassesInfo(@Path("classId") String classId);

    /**
     * 描述：创建/更新 pub select-clas
     */
    @POST("/ent/nursery-class/oneToOne/")
    Observable<Result> addOrEditOTOClasses(@Body RequestBody requestBody);

    /**
     * 说明:删除 pub select-clas
     */
    @DELETE("/ent/nursery-class/oneToOne/{id}")
    Observable<Result> deleteClasses(@Path("id") String classId);

    /**
     * 说明:绑定课程学生
     */
    @POST("/ent/nursery-class/add-course")
    Observable<Result> addStudentToClasses(@Query("eId") String userID, @Query("classId") String classId, @Query("courseIds") String courseIds);

    /**
     * 说明:获取一对一班级列表
     */
    @GET("/ent/nursery-class/one2One/list")
    Observable<Result<OTOClassesPagerModel>> getOTOClassesList(@Query("shopId") String shopId,
                                                        @Query("type") int type,
                                                        @Query("page") int page,
                                                        @Query("pageSize") int pageSize);

    /**
     * 说明:修改考勤状态接口
     */
    @POST("/shop-course-admin/shop/attend")
    Observable<Result> attend(@Query("eId") String eId,
                       @Body RequestBody requestBody);

    /**
     * 说明:获取一节课的点名详情（班级、课节、学生考勤）
     */
    @GET("/shop-course-admin/shop/time-table/{timeTableId}/attend")
    Observable<Result<ClassesAttendDetailModel>> getTimeTableAttendDetail(@Path("timeTableId") String timeTableId,
                                                                   @Query("eId") String eId);

    /**
     * 说明:获取课程(班级)详情
     */
    @GET("/ent/nursery-class/detail/{classId}")
    Observable<Result<OTOClassesDetailModel>> getOTOClassesDetail(@Path("classId") String classId,
                                                           @Query("shopId") String shopId);


    /**
     * 说明:一对一课点名接口
     */
    @POST("/one2one-course/attendance")
    Observable<Result> attendOTOClasses(@Query("eId") String eId,
                                 @Query("courseId") String courseId);

    /**
     * 说明:获取人员的点名状态
     */
    @GET("/one2one-course/status/{status}")
    Observable<Result<List<OTOStudentInfoModel>>> getOTOStudentList(@Path("status") int status,
                                                             @Query("eId") String eId);

    /**
     * 说明:获取查看考勤列表数据
     */
    @GET("/one2one-course/class-course/{classId}")
    Observable<Result<List<OTOStudentInfoModel>>> getOTOClassesStudentList(@Path("classId") String classId,
                                                                 @Query("eId") String eId);

    /**
     * 说明:一对一课非同一天点名
     * 注：例如今天一对一课点名成功，明天再次去点名，需要使用此
     */
    @GET("/one2one-course/ex-class-course")
    Observable<Result<List<OTOStudentInfoModel>>> getOTOExClassesStudentList(@Query("eId") String eId);

    /**
     * 说明:查看点名记录
     */
    @GET("/one2one-course/course/attendance")
    Observable<Result<List<OTORollCallRecordModel>>> getRollCallRecordList(@Query("eId")String eId,
                                                                        @Query("courseId") String courseId);

    /**
     * 描述：取消点名
     */
    @HTTP(method = "DELETE", path = "/one2one-course/attendance/del", hasBody = true)
    Observable<Result> cancelRollCall(@Query("eId") String eId,
                               @Query("attendanceId") String attendanceId);

    /**
     * 描述：删除保育班级学生
     */
    @PUT("/ent/nursery-class/remove-student/")
    Observable<Result> deletePriraVoStudent(@Query("nurseryClassStudentIds")String nurseryClassStudentIds);

    /**
     * 描述：批量考勤
     */
    @POST("/shop-course-admin/shop/batch-attend")
    Observable<Result> batchAttend(@Query("eId") String eId,
                            @Body RequestBody requestBody);
}
