package com.garlanix.tg.ent.api.login;

import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 登录接口
 */

public interface LoginApi {

    @GET("/smsCodeJson/sendCode/captcha")
    Observable<Result> captcha(@Query("mobile") String mobile,
                               @Query("ticket") String ticket,
                               @Query("randstr") String randstr,
                               @Query("sceneId") String sceneId,
                               @Query("businessId") String businessId);

    /**
     * 检验用户是否已经注册
     *
     * @param mobile 手机号
     * @return 返回结果
     */
    @GET("user/userExist")
    Observable<HttpResult<Integer>> checkUser(@Query("mobile") String mobile);


    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     * @return 发送结果
     */
    @POST("smsCodeJson/sendCode/sms-verify/")
    Observable<HttpResult> getSmsCode(@Query("mobile") String mobile);

    /**
     * 新用户注册
     *
     * @param keepLogin      是否保持登录状态
     * @param mobile         手机号
     * @param password       密码
     * @param veirfyCode     验证码
     * @param regForm        注册来源
     * @param invitationCode 邀请码
     * @return 返回结果
     */
    @GET("/user/regdo2phone")
    Observable<HttpResult<UserLoginInfo>> register(@Query("keepLogin") boolean keepLogin,
                                                   @Query("mobile") String mobile,
                                                   @Query("password") String password,
                                                   @Query("veirfyCode") String veirfyCode,
                                                   @Query("regForm") int regForm,
                                                   @Query("invitationCode") String invitationCode);

    /**
     * 登录请求
     *
     * @param keepLogin 是否保持登录状态
     * @param mobile    手机号
     * @param password  密码
     * @return 登录结果
     */
    @POST("user/logindo")
    Observable<HttpResult<UserLoginInfo>> login(@Query("keepLogin") boolean keepLogin,
                                                @Query("mobile") String mobile,
                                                @Query("password") String password);

    /**
     * 注销登录
     *
     * @return 返回结果
     */
    @POST("app/account/logout")
    Observable<HttpResult> logout();

    /**
     * 免密码登录接口
     *
     * @param account  账户
     * @param verfiCode 验证码
     * @param mobile    手机号
     * @param regFrom   登录类型
     * @param keepLogin 是否保存状态
     * @return 返回结果
     */
    @GET("user/loginBySmsCode")
    Observable<HttpResult<UserLoginInfo>> loginBySmsCode(@Query("account") String account,
                                                         @Query("veirfyCode") String verfiCode,
                                                         @Query("mobile") String mobile,
                                                         @Query("regFrom") int regFrom,
                                                         @Query("keepLogin") boolean keepLogin);


    /**
     * 通过短信重置密码
     *
     * @param password 密码
     * @return 返回结果
     */
    @FormUrlEncoded
    @POST("user/changPasswordAfterSMSLogin")
    Observable<HttpResult> modifyPassword(@Field("password") String password);


    @POST("/user-account/im-user/load-or-create-im-user/im-client-id/{clientId}/")
    Observable<Result<Map<String, Object>>> getIMClientInfo(@Path("clientId") String clientId);

    @POST("/user-account/im-user/load-or-create-current-user-im-user/MERCHANT/")
    Observable<Result<Map<String, Object>>> getIMUserInfo();
}
