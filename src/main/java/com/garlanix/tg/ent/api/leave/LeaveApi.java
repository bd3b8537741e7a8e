/*
 * Declares the Retrofit endpoints for leave requests. Calling a method only builds a cold RxJava
 * Observable, and the HTTP request goes out when something subscribes to it. Every response is
 * wrapped in the library's Result type. shopId is sent as a query parameter on each endpoint
 * except summitLeave, which takes no shopId parameter.
 */
package com.garlanix.tg.ent.api.leave;

import com.garlanix.tg.ent.ui.leave.model.LeaveChildListBean;
import com.garlanix.tg.ent.ui.leave.model.LeaveResultBean;
import com.garlanix.tg.ent.ui.leave.model.LeaveSuccessBean;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 请假接口
 */
public interface LeaveApi {

    /**
     * 根据手机号获取请假信息
     *
     * @param phone  手机号
     * @param shopId 门店id
     * @return 返回结果
     */
    @GET("/course/school-attendance/pick-up-by-phone/{phone}/children")
    Observable<Result<List<LeaveChildListBean>>> getLeaveChildList(@Path("phone") String phone, @Query("shopId") String shopId);

    /**
     * 提交请假申请
     *
     * @param body           请假申请内容
     * @return 返回结果
     */
    @POST("/course/school-attendance/")
    Observable<Result<LeaveSuccessBean>> summitLeave(@Body RequestBody body);


    /**
     * 快速请假
     */
    @POST("/course/school-attendance/user/{phoneUserId}/child/{childId}/student/{studentId}/schoolAttendanceDetail")
    Observable<Result<LeaveResultBean>> leaveByPhone(@Path("phoneUserId") int phoneUserId, @Path("childId") int childId,
                                                    @Path("studentId") int studentId, @Query("shopId") String shopId);

    /**
     * Posts the given body and passes shopId as a query string. Retrofit sends a RequestBody
     * without conversion, so whoever builds it sets its format and content type.
     */
    @POST("/course/school-attendance/pick-up-code")
    Observable<Result<LeaveResultBean>> getQRCodeLeave(@Body RequestBody body, @Query("shopId") String shopId);
}
