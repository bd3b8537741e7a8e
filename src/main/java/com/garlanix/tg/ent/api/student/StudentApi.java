/*
 * Declares the Retrofit HTTP endpoints for merchant students and shop courses: listing, grouping,
 * viewing, creating and updating students, adding one-to-one or nursery courses, and attaching a
 * course to a student. Each method returns an RxJava Observable that wraps the server reply in
 * Result, and the request is made when that Observable is subscribed. Paged list calls send page
 * and pageSize as query parameters and get the items back inside HttpPager. Where a path has a
 * placeholder such as {shopId}, the matching argument is put into the URL.
 */
package com.garlanix.tg.ent.api.student;

import com.garlanix.tg.ent.ui.student.model.AddCourseSuccessBean;
import com.garlanix.tg.ent.ui.student.model.CareCourseBean;
import com.garlanix.tg.ent.ui.student.model.CourseListBean;
import com.garlanix.tg.ent.ui.student.model.StudentGroup;
import com.garlanix.tg.ent.ui.student.model.StudentInfoBean;
import com.garlanix.tg.ent.ui.student.model.StudentListBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface StudentApi {

    @GET("/course/merchant-student/{shopId}/load-all-student")
    Observable<Result<HttpPager<StudentListBean>>> getAllStudentList(
            @Path("shopId") String shopId,
            @Query("keyWord") String keyWord,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * The query parameters and result type match getAllStudentList; only the path differs,
     * limiting the list to students who have a course.
     */
    @GET("/course/merchant-student/{shopId}/load-having-course-student")
    Observable<Result<HttpPager<StudentListBean>>> getAtStudentList(
            @Path("shopId") String shopId,
            @Query("keyWord") String keyWord,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * There are no page parameters here, so the whole grouped list comes back in one reply.
     */
    @GET("/course/merchant-student/{shopId}/load-all-student-in-chart-group")
    Observable<Result<List<StudentGroup>>> getAllStudentGroupList(
            @Path("shopId") String shopId
    );

    @GET("/course/merchant-student/{shopId}/load-having-course-student-in-chart-group")
    Observable<Result<List<StudentGroup>>> getAtStudentGroupList(
            @Path("shopId") String shopId
    );

    @GET("/course/merchant-student/info/{id}")
    Observable<Result<StudentInfoBean>> getStudentDetail(@Path(value = "id") String id);

    /**
     * The caller builds the RequestBody, so it chooses the content type and serialisation;
     * updateStudentInfo uses the same path with PUT.
     */
    @POST("/course/merchant-student/")
    Observable<Result<StudentInfoBean>> addStudentInfo(@Body RequestBody body);

    @PUT("/course/merchant-student/")
    Observable<Result<StudentInfoBean>> updateStudentInfo(@Body RequestBody body);

    /**
     * The raw Result type has no type argument, so any payload in the reply is left untyped,
     * unlike addCareCourse.
     */
    @POST("/one2one-course/")
    Observable<Result> addOneToOneCourse(@Query("eId") String eId, @Body RequestBody body);

    @POST("/nursery-course/")
    Observable<Result<CareCourseBean>> addCareCourse(@Query("eId") String eId, @Body RequestBody body);

    /**
     * catalogId is a primitive int, so it is always sent and cannot be left out the way a null
     * value would be.
     */
    @GET("/shop-course-admin/shop/{shopId}/course/")
    Observable<Result<HttpPager<CourseListBean>>> getCourseList(
            @Path("shopId") String shopId,
            @Query("catalogId") int catalogId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * This PUT has no body; all three identifiers go in the path.
     */
    @PUT("/shop-course-admin/shop/{shopId}/course/{courseId}/course-student/{merchantStudentId}")
    Observable<Result<AddCourseSuccessBean>> addCourseToStudent(
            @Path(value = "shopId") String shopId,
            @Path(value = "courseId") String courseId,
            @Path(value = "merchantStudentId") String merchantStudentId
    );
}
