/*
 * Declares the resume-related Retrofit calls: paged resume lists, ordered resumes, hot cities, IP
 * location, recruitment point packages, point recharge and quick registration. All but one wrap
 * their data in the library's Result envelope. getAddressByIP alone uses LocationHttpResult, so
 * its success is judged by isSuccess on the status.
 */
package com.garlanix.tg.ent.api.resume;

import com.garlanix.tg.ent.ui.resume.model.HotCity;
import com.garlanix.tg.ent.ui.resume.model.RecruitPointDetail;
import com.garlanix.tg.ent.ui.resume.model.RegistrationBean;
import com.garlanix.tg.ent.ui.resume.model.Resume;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths without a leading slash resolve under the base URL's path, while submitRegistration's
 * "/resume/" resolves from the host root. getResumeList appends every entry of queryParams after
 * page and pageSize, and Retrofit rejects a map holding a null value. The hot-city path carries
 * its groupCode query fixed in the URL.
 */
public interface ResumeApi {
    /**
     * 获取简历列表
     */
    @GET("merchant-resume-index/index/")
    Observable<Result<HttpPager<Resume>>> getResumeList(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @QueryMap Map<String, String> queryParams);

    /**
     * 查询已约见的学员列表
     */
    @GET("merchant-resume-index/user-ordered-resume/")
    Observable<Result<HttpPager<Resume>>> getWatchResumeList(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取热门城市列表
     */
    @GET("user-recruit-setting/list?groupCode=HOT_CITIES")
    Observable<Result<List<HotCity>>> getHotCityList();

    /**
     * The map service's IP location, under the app's base URL (the APP_URL setting); its reply is
     * parsed as LocationHttpResult, not Result.
     */
    @GET("ws/location/v1/ip")
    Observable<LocationHttpResult<InternetLocation>> getAddressByIP(@Query("key") String key);

    /**
     * 获取职位报名点列表
     */
    @GET("recruitment/point-money/list-point-combo")
    Observable<Result<RecruitPointDetail>> getRecruitPointDetail();

    /**
     * 充值积分
     */
    @FormUrlEncoded
    @POST("recruitment/point-order/add-pay")
    Observable<Result<Map>> rechargePoint(@Field("pointKey") String pointKey, @Field("channelId") String channelId);

    /**
     * 注册（快捷）
     */
    @POST("/resume/")
    Observable<Result<RegistrationBean>> submitRegistration(@Body RequestBody body);
}
