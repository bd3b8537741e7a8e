/*
 * Gives access to Retrofit services for the app's server. The singleton is created with
 * double-checked locking. getRetrofit calls RetrofitHelper.createRetrofit on each call, with
 * AppConfig.APP_URL and the application context, so every getApiService or createService call goes
 * through it.
 */
package app.core.mvp.net;

import android.util.Log;

import app.api.ApiService;

import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.pelratro.soft.httplibrary.http.RetrofitHelper;

import retrofit2.Retrofit;

public class ApiManager {

    private static ApiManager instance;


    public static ApiService getApiService() {
        return getInstance().getRetrofit().create(ApiService.class);
   }



    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }


    public Retrofit getRetrofit() {

        String url = AppConfig.APP_URL;
        // Logs the base URL at error level each time a Retrofit is requested.
        Log.e("服务器地址==>", url);
        return RetrofitHelper.createRetrofit(BaseApplication.getAppContext(), url);
    }

    public static <T> T createService(Class<T> clazz) {
        return getInstance().getRetrofit().create(clazz);
    }


}
