package com.garlanix.tg.ent.api.ad;

import com.garlanix.tg.ent.api.home.Advertisement;
import com.garlanix.tg.ent.ui.splash.model.OrgSplash;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The start screen's pictures: the adverts of a position, the organisation's own splash picture,
 * and downloading a picture to keep it for the next start.
 */
public interface AdvertisementApi {

    @GET("/ad/getAdList")
    Observable<HttpResult<List<Advertisement>>> getAdList(@Query("positionId") int positionId);

    @GET("/ent/shop/welcome-page")
    Observable<HttpResult<OrgSplash>> getOrgSplash();

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
