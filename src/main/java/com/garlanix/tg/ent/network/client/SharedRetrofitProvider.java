/*
 * Keeps a single process-wide Retrofit client for the app's base URL, created on the first call to
 * the static getRetrofit. The OkHttp client comes from HttpClientFactory.newBuilder with 2L for
 * each argument. Connection retries are turned off, and the client uses Gson parsing and RxJava
 * call adapters.
 */
package com.garlanix.tg.ent.network.client;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.pelratro.soft.httplibrary.http.client.HttpClientFactory;

public class SharedRetrofitProvider {

    private static final int connectTimeout = 2;

    private static final int readTimeout = 2;

    private static final int writeTimeout = 2;

    /**
     * Static, so every caller in the process shares the first instance that is built.
     */
    private static Retrofit retrofit;

    private static OkHttpClient buildClient() {
        // Retries after a connection failure are off, so such failures go straight to the caller.
        OkHttpClient.Builder client = HttpClientFactory.newBuilder(2L, 2L, 2L).retryOnConnectionFailure(false);

        return client.build();
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = buildClient();

            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.APP_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }

        return retrofit;
    }

}
