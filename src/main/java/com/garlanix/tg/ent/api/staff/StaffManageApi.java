/*
 * Declares the staff and teacher management Retrofit calls: listing staff, changing a staff
 * member's status, adding by form or JSON body, and updating or reading one teacher. Most return a
 * bare or list-typed HttpResult, and getTeacherInfo alone uses the Result envelope. A null Long
 * for a path parameter makes Retrofit throw, while a null query value is dropped.
 */
package com.garlanix.tg.ent.api.staff;

import com.garlanix.tg.ent.ui.manager.model.StoreStaff;
import com.garlanix.tg.ent.ui.manager.model.StoreTeacher;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 员工管理
 */
public interface StaffManageApi {
    /**
     * Interface fields are implicitly public static final, and each key's value equals its own
     * name.
     */
    String STAFF_LIST = "STAFF_LIST";
    String CACHE_STAFF_LIST = "CACHE_STAFF_LIST";

    // 获取讲师列表
    @POST("/ent/shop/getSubUser2TeacherList")
    Observable<HttpResult<List<StoreStaff>>> getStaffListV2(@Query("eId") String eid);

    /**
     * @description: 修改员工状态
     * @param eid 企业id
     * @param id  员工id
     * @param code 删除标记
     */
    @GET("/ent/shop/alterSubUser2Teacher")
    Observable<HttpResult> updateStaffStatus(@Query("eId") String eid,
                                      @Query("id") Long id,
                                      @Query("del") int code);

    /**
     * Form-encoded POST whose map entries become form fields. Its path lies under /shopJson, not
     * /ent/shop like the other calls.
     */
    @FormUrlEncoded
    @POST("/shopJson/addSubUser")
    Observable<HttpResult> addSubUser(@FieldMap Map<String, Object> args);

    /**
     * @description: 添加老师
     * @param eid 企业id
     * @param body model为json
     */
    @POST("/ent/shop/addSubUser2TeacherV3")
    Observable<HttpResult> addStoreTeacher(@Query("eId") String eid, @Body RequestBody body);

    /**
     * @description:  -- 员工管理 --> 更新讲师数据
     * @param id
     * @param eid
     * @param body
     */
    @PUT("/ent/shop/updateSubUser2TeacherV3/{id}")
    Observable<HttpResult> updateStoreTeacher(@Path("id") Long id, @Query("eId") String eid, @Body RequestBody body);

    /**
     * @description:  -- 员工管理 --> 获取讲师信息
     * @param teacherId
     */
    @GET("/ent/shop/teacher/{teacherId}")
    Observable<Result<StoreTeacher>> getTeacherInfo(@Path("teacherId") Long teacherId);
}
