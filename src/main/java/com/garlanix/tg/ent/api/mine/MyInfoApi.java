/*
 * Declares Retrofit endpoints for the user's profile, avatar, invitation code and cooperation
 * agreements, each returning an RxJava 1 Observable of the parsed response.
 */
package com.garlanix.tg.ent.api.mine;

import com.garlanix.tg.ent.ui.mine.model.Contract;
import com.garlanix.tg.ent.ui.mine.model.ContractQureBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MyInfoApi {


    @GET("user/getUserInfoV2")
    Observable<HttpResult<MyInfo>> getUserInfo();


    /**
     * Form-encoded POST: each map entry becomes a name=value field. Retrofit throws
     * IllegalArgumentException for a null key or value in the map.
     */
    @FormUrlEncoded
    @POST("user/updateUserInfoV2")
    Observable<HttpResult> saveMyInfo(@FieldMap Map<String, Object> paramsMap);





    /**
     * img_url is sent as a URL query parameter, not in the request body.
     */
    @POST("user/updateHeader")
    Observable<HttpResult<Map>> updateHeader(@Query("img_url") String imgUrl);


    /**
     * Paths that start with a slash resolve from the host root and drop any path on the base URL,
     * while the user/... paths above are appended to it.
     */
    @GET("/commission/user-recommend/user/{userId}/user-recommend/")
    Observable<Result> getInviteInfo(@Path("userId") String userId);

    @POST("/user/invitation/{invitationCode}/")
    Observable<Result> setInviteInfo(@Path("invitationCode")String invitationCode);


    @GET("/ent-merchant/cooperation-agreement/index?")
    Observable<Result<HttpPager<ContractQureBean>>> getContracQuetList(@Query("page")int page,@Query("pageSize") int pageSize);


    @PUT("/ent-merchant/cooperation-agreement/confirm/{id}")
    Observable<Result> getContractConfirm(@Path("id") int id);

    /**
     * The userId argument fills the {merchantId} segment.
     */
    @GET("/ent-merchant/merchant/{merchantId}/merchant-agreement/")
    Observable<Result<HttpPager<Contract>>> getContractList(@Path("merchantId") String userId, @Query("page") int page, @Query("pageSize") int pageSize);

}
