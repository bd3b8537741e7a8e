package com.garlanix.tg.ent.api.coupons;

import com.garlanix.tg.ent.ui.coupons.model.CouponsListBean;
import com.garlanix.tg.ent.ui.coupons.model.CouponsShare;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 电子优惠券相关接口
 */
public interface CouponsApi {
    /**
     * 获取优惠券列表
     */
    @GET("/coupon/query/{eId}")
    Observable<HttpResult<HttpPager<CouponsListBean>>> getCouponsList(@Path("eId") String eId,
                                                                 @Query("page") int page,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 获取分享h5地址
     */
    @GET("/coupon/getH5CouponEncryptURLV2/{id}/{eId}")
    Observable<HttpResult<CouponsShare>> getShareInfo(@Path("id") String id,
                                               @Path("eId") String eId);

    /**
     * 获取优惠券详情
     */
    @GET("/coupon/{eId}/{id}/")
    Observable<HttpResult<CouponsListBean>> getCouponsDetail(@Path("eId") String eId, @Path("id") String id);

    /**
     * 创建优惠券
     */
    @POST("/coupon/v2/")
    Observable<HttpResult<CouponsListBean>> createCoupons(@Body RequestBody body);

    /**
     * 删除优惠券
     */
    @DELETE("/coupon/{eId}/{id}")
    Observable<HttpResult> deleteCoupons(@Path("eId") String eId, @Path("id") String id);

    /**
     * 停用优惠券
     */
    @PUT("/coupon/disable/{eId}/{id}")
    Observable<HttpResult> stopCoupons(@Path("eId") String eId, @Path("id") String id);

    /**
     * 继续优惠券
     */
    @PUT("/coupon/enable/{eId}/{id}")
    Observable<HttpResult> continueCoupons(@Path("eId") String eId, @Path("id") String id);
}
