/*
 * Retrofit turns each method into an HTTP call whose answer arrives as an Observable of a Result
 * wrapper. The purchase list is paged by pageIndex and pageSize, and an order is posted as a body
 * the caller has already built.
 */
package com.garlanix.tg.ent.api.vip;

import com.garlanix.tg.ent.ui.vip.model.BuyResultBean;
import com.garlanix.tg.ent.ui.vip.model.VipBuyListBean;
import com.garlanix.tg.ent.ui.vip.model.VipProductBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The VIP services a store can buy, its purchases, and ordering one.
 */
public interface VipApi {

    /**
     * Relative path with no leading slash, resolved under the base URL's path like the other calls
     * here.
     */
    @GET("vip/service/list")
    Observable<Result<List<VipProductBean>>> getVipServiceList();

    @GET("vip/service/buy-list")
    Observable<Result<HttpPager<VipBuyListBean>>> getVipServiceBuyList(@Query("pageIndex") int pageIndex,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("searchKey") String searchKey);

    /**
     * Both productType and productCode together select the single product returned.
     */
    @GET("vip/product")
    Observable<Result<VipProductBean>> getVipProduct(@Query("productType") String productType,
                                                    @Query("productCode") String productCode);

    /**
     * The RequestBody is sent as given, so the caller sets its content type and encoding.
     */
    @POST("vip/order")
    Observable<Result<BuyResultBean>> summitOrder(@Body RequestBody body);
}
