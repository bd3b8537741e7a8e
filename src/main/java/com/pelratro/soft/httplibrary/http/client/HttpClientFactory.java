package com.pelratro.soft.httplibrary.http.client;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builders of OkHttp clients with the given connect, read and write timeouts in seconds.
 */
public class HttpClientFactory {

    public static OkHttpClient.Builder newBuilder(long connectTimeout, long readTimeout, long writeTimeout) {
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
    }
}
