/*
 * Callback that receives a Throwable when an error must be handled.
 */
package com.pelratro.soft.httplibrary.http;

/**
 * 异常信息处理
 */
public interface ErrorListener {
    void onError(final Throwable throwable);
}
