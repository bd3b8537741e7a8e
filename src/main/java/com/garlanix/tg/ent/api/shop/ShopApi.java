/*
 * Declares the micro-shop Retrofit calls, which apply, save shop data, read application info, page
 * through goods, read stats and toggle each good's sale and recommend flags. The two POSTs take a
 * prebuilt RequestBody, so the caller picks its content type and encoding.
 */
package com.garlanix.tg.ent.api.shop;

import com.garlanix.tg.ent.ui.shop.model.GoodsPager;
import com.garlanix.tg.ent.ui.shop.model.MicroShopInfo;
import com.garlanix.tg.ent.ui.shop.model.ReceivingInfo;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The two PUT toggles send their map entries as URL query parameters with no body, and Retrofit
 * rejects a null map value. A null eid passed as a query parameter is left out of the URL. Only
 * getReceivingInfo's path lacks a leading slash, so it alone resolves under the base URL's path
 * rather than the host root.
 */
public interface ShopApi {
    /**
     * @description: 申请证件
     * @param body
     */
    @POST("/shopping/xjp/apply")
    Observable<Result> applyShop(@Body RequestBody body);

    /**
     * @description: 修改店铺数据填写
     * @param body
     */
    @POST("/shopping/xjp/save")
    Observable<Result> updateAddress(@Body RequestBody body);

    /**
     * @description: 获取申请信息
     * @param eid
     */
    @GET("shopping/xjp/apply-info")
    Observable<Result<ReceivingInfo>> getReceivingInfo(@Query("eId") String eid);

    /**
     * @description: 获取商品列表
     * @param onSale 0 查询下架宝贝 1 查询在售宝贝
     * @param eid
     */
    @GET("/shopping/xjp/goods")
    Observable<Result<GoodsPager>> getGoodsList(@Query("eId") String eid,
                                         @Query("isOnSale") int onSale,
                                         @Query("page") int page,
                                         @Query("pageSize") int pageSize);

    /**
     * @description: 切换上下架状态
     * @param args
     */
    @PUT("/shopping/xjp/goods/on-sale")
    Observable<Result> toggleShelvesStatus(@QueryMap Map<String, Object> args);

    /**
     * @description: 获取统计数据
     * @param eid
     */
    @GET("/shopping/xjp/stats")
    Observable<Result<MicroShopInfo>> getMicroShopInfo(@Query("eId") String eid);

    /**
     * @description: 切换推荐状态
     * @param args
     */
    @PUT("/shopping/xjp/goods/recommend")
    Observable<Result> toggleRecommendStatus(@QueryMap Map<String, Object> args);
}
