/*
 * Declares Retrofit calls that submit or delete an authorization code and bind a WeChat account by
 * a code.
 */
package com.garlanix.tg.ent.api.oauth;

import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Both auth-number calls put the code in the same path and differ only in HTTP method; Retrofit
 * URL-encodes the code there.
 */
public interface OauthApi {

    //录入授权码
    @PUT("user-account/code-link-auth/verify-auth-qr-code/auth-number/{auth-number}/")
    Observable<Result> oauthLogin(@Path("auth-number") String number);

    //删除授权码
    @DELETE("user-account/code-link-auth/verify-auth-qr-code/auth-number/{auth-number}/")
    Observable<Result> deleteOauthNumber(@Path("auth-number") String number);

    /**
     * Sends the code as a form field in the request body rather than in the URL, and a null code
     * is left out of the form.
     */
    @FormUrlEncoded
    @POST("/wechat/bind-wallet")
    Observable<HttpResult> bindWeChat(
            @Field("code") String code);
}
