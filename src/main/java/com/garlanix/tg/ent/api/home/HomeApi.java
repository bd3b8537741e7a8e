/*
 * Declares the Retrofit endpoints behind the home screen: shop home data, share info, ad lists,
 * paged operating data, heat rankings and invitation binding. Each method returns an RxJava
 * Observable, so a request is sent only when it is subscribed. Paths beginning with a slash
 * resolve from the host root and ignore any path in the base URL, while share/getShopShareCode and
 * ad/getAd append to it.
 */
package com.garlanix.tg.ent.api.home;

import com.garlanix.tg.ent.ui.home.model.AdBean;
import com.garlanix.tg.ent.ui.home.model.OperateDataBean;
import com.garlanix.tg.ent.ui.home.model.RankListBean;
import com.garlanix.tg.ent.ui.home.model.ShareInfo;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.HttpResultNew;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HomeApi {
    /**
     * Interface fields are implicitly public static final, so callers read this as
     * HomeApi.MAIN_AD_POSITION.
     */
    int MAIN_AD_POSITION = 6;

    /**
     * 获取机构首页信息
     */
    @GET("/ent/shop/getShopHome")
    Observable<HttpResult<HomeShopBean>> getShopHome(@Query("eId") String eId);

    /**
     * 获取分享详情
     */
    @GET("share/getShopShareCode")
    Observable<HttpResult<ShareInfo>> getShareInfo(@Query("eId") String eId);

    /**
     * 获取广告列表
     */
    @GET("/ad/getAdList")
    Observable<HttpResult<List<Advertisement>>> getAdList(@QueryMap Map<String, Object> map);



    /**
     * 获取机构数据详情列表
     */
    @GET("/shopJson/{shopId}/shop-operate-data-pagination")
    Observable<Result<OperateDataBean>> getOperateDataList(@Path("shopId") String shopId, @Query("timeCode") String timeCode, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取老师那机构总榜详情
     */
    @GET("/ent/heat-value/rank-list?")
    Observable<HttpResultNew<RankListBean>> getTeacherOrMechanismList(@QueryMap Map<String, Object> map);

    /**
     * 绑定邀请人
     *
     * @param invitationCode 邀请码
     */
    @POST("/user/invitation/{invitationCode}/")
    Observable<Result> setInviteInfo(@Path("invitationCode") String invitationCode);
    /**
     * 获取邀请人
     */
    @GET("/commission/user-recommend/user/{userId}/user-recommend/")
    Observable<Result> getInviteInfo(@Path("userId") String userId);

    /**
     * Unlike the other calls, the response body is parsed straight into AdBean with no HttpResult
     * or Result wrapper, so callers get no shared status envelope.
     */
    @GET("ad/getAd")
    Observable<AdBean> getHomeAd(@QueryMap Map<String, Object> params);
}
