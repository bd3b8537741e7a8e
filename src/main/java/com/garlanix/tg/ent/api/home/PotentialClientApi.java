/*
 * Declares one Retrofit GET that fetches a page of a shop's potential clients, wrapped in Result;
 * the relative path appends to the base URL and the request runs on subscription.
 */
package com.garlanix.tg.ent.api.home;

import com.pelratro.soft.httplibrary.bean.Result;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PotentialClientApi {

    /**
     * 潜在客户
     */
    @GET("ent/coupon-card/card/index-intention-user")
    Observable<Result<PotentialClientPager>> getPotentialClientList(@Query("shopId") String shopId, @Query("page") int
            page, @Query("pageSize") int pageSize);

}
