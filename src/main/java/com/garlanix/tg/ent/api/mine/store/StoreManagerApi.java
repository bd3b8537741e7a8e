package com.garlanix.tg.ent.api.mine.store;

import com.garlanix.tg.ent.ui.store.model.CertificateAuthInfo;
import com.garlanix.tg.ent.ui.store.model.StoreAuditResult;
import com.garlanix.tg.ent.ui.store.model.StoreTypeBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Declares Retrofit endpoints for listing, adding, reading, updating and deleting shops, plus shop
 * types, certificate authorization, personal-shop data and a shop's audit result. Each returns an
 * RxJava 1 Observable whose response is wrapped in the HTTP library's HttpResult or Result.
 */
public interface StoreManagerApi {

    @GET("/ent/shop/myShopList")
    Observable<HttpResult<StoreListBean>> getStoreListV3();

    @GET("/ent/shop/myOwnerValidShopList")
    Observable<HttpResult<List<StoreBean>>> getStoreListV4();

    /**
     * Map entries become form fields; a null key or value makes Retrofit throw
     * IllegalArgumentException when the call is built.
     */
    @FormUrlEncoded
    @POST("/ent/shop/addShop")
    Observable<HttpResult<StoreBean>> addStore(@FieldMap Map<String,Object> paramsMap);


    @FormUrlEncoded
    @POST("/ent/shop/delShop")
    Observable<HttpResult> deleteStore(@Field("eId") String eId);


    /**
     * Here eId travels as a query parameter, while deleteStore sends it as a form field.
     */
    @GET("/ent/shop/getShop")
    Observable<HttpResult<StoreBean>> getStoreInfo(@Query("eId") String eId);


    @FormUrlEncoded
    @POST("/ent/shop/updateShop")
    Observable<HttpResult<StoreBean>> updateStore(@FieldMap Map<String,Object> paramsMap);

    @GET("/common-shop/buzz-type-options")
    Observable<Result<List<StoreTypeBean>>> getStoreTypeList();

    @GET("/ent/shop/auth/info")
    Observable<Result<CertificateAuthInfo>> getCertificateAuthInfo(@Query("eId") String eId, @Query("certType") int type);

    /**
     * eId goes in the query string, while the caller-built RequestBody is sent unchanged with its
     * own content type.
     */
    @POST("/ent/shop/auth/save")
    Observable<Result>  saveAuthInfo(@Query("eId") String eId, @Body RequestBody body);

    /**
     * No leading slash, so this path is appended to the base URL's path, unlike the root-relative
     * paths around it.
     */
    @GET("ent/shop/personal-shop/load")
    Observable<Result<StoreBean>> getPersonalShopInfo();

    /**
     * Each paramMap entry is appended to the URL as a query parameter alongside the raw body.
     */
    @POST("ent/shop/personal-shop/save")
    Observable<Result<StoreBean>>  addOrEditPersonalShop(@Body RequestBody body, @QueryMap Map <String, String> paramMap);

    @GET("/ent/shop/deatil-status/{shopId}")
    Observable<Result<StoreAuditResult>> getStoreAuditResult(@Path("shopId") String shopId);
}
