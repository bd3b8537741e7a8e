/*
 * Thrown by LoginRetryOperator when a login is missing or fails; it carries a fixed message.
 */
package com.pelratro.soft.httplibrary.http;

/**
 * 登录信息过期异常
 */
public class SessionExpireException extends Exception {

    public SessionExpireException() {
        super("登录信息过期，请重新登录");
    }
}
