package com.garlanix.tg.ent.api.business;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 功能：营业类API
 */
public interface BusinessApi {

    /*
      含课程订单的预支付
     */
    @FormUrlEncoded
    @POST("/account/payOrder/payBussinessOrder")
    Observable<HttpResult<Map>> payBussinessOrder(@FieldMap Map<String, Object> params);

}
