package app.api;

import com.garlanix.tg.parent.ui.wallet.model.IdCardIdentifyModel;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The wallet's calls made through ApiManager.getApiService(): reading an ID card photo, and
 * whether the wallet is open.
 */
public interface ApiService {

    @POST("wallet/idcard/identify")
    Observable<Result<IdCardIdentifyModel>> identifyIdCard(@Body MultipartBody body);

    @GET("wallet/open-status")
    Observable<Result<ArrayList<Object>>> isOpenWallet();
}
