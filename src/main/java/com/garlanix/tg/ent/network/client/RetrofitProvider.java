/*
 * Builds and caches one Retrofit client for the app's base URL, backed by an OkHttp client whose
 * connect, read and write timeouts in seconds come from the constructor. getRetrofit calls
 * buildClient only on its first call, so the timeouts are fixed from that point on. The client
 * keeps cookies through CookieJarAdapter and runs the request interceptor and then the response
 * interceptor on every call. Responses are parsed with Gson and returned through RxJava call
 * adapters.
 */
package com.garlanix.tg.ent.network.client;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.net.cookie.CookieJarAdapter;
import app.net.interceptor.RequestInterceptor;
import app.net.interceptor.ResponseInterceptor;

import com.garlanix.tg.ent.common.base.config.AppConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {
    private int connectTimeout;

    private int readTimeout;

    private int writeTimeout;

    public RetrofitProvider(int connectTimeout, int readTimeout, int writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public static RetrofitProvider createDefault() {
        // Ten seconds for each of the connect, read and write timeouts.
        return new RetrofitProvider(10, 10, 10);
    }

    /**
     * Stays null until the first getRetrofit call on this instance, then holds the same object for
     * the instance's lifetime.
     */
    private Retrofit retrofit;

    private OkHttpClient buildClient() {
        // OkHttp runs application interceptors in the order they are added. Turning off
        // retryOnConnectionFailure means a failed connection reaches the caller as an error
        // instead of being silently retried.
        OkHttpClient.Builder client =
                new OkHttpClient.Builder()
                        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                        .readTimeout(readTimeout, TimeUnit.SECONDS)
                        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                        .cookieJar(new CookieJarAdapter())
                        .addInterceptor(new RequestInterceptor())
                        .addInterceptor(new ResponseInterceptor())
                        .retryOnConnectionFailure(false);

        return client.build();
    }

    public Retrofit getRetrofit() {
        // Later calls skip the build and return the cached instance, so changing the timeout
        // fields afterwards has no effect.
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
