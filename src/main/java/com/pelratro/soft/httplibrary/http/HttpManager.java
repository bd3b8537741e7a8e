package com.pelratro.soft.httplibrary.http;

import com.pelratro.soft.httplibrary.http.client.HttpClientFactory;

import okhttp3.OkHttpClient;

/**
 * One shared plain OkHttp client for direct downloads.
 */
public enum HttpManager {
    INSTANCE;

    private final OkHttpClient client = HttpClientFactory.newBuilder(20, 20, 20).build();

    public OkHttpClient getClient() {
        return client;
    }
}
