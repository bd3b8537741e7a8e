/*
 * Sorts a failure into CLIENT, SERVER or UNKNOWN by its exception class. It builds the user
 * message by passing the exception's own message through HttpUtils.translateErrorMessage and falls
 * back to a fixed default when nothing usable comes back. Both getErrorMessage overloads reuse
 * this path.
 */
package com.garlanix.tg.ent.network;

import com.pelratro.soft.httplibrary.http.HttpUtils;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns the Throwable of a failed request into a NetworkError.
 */
public class NetworkHelper {

    private static final String DEFAULT_MESSAGE = "请求失败,请稍后重试";

    public static NetworkError fromThrowable(Throwable e) {
        if (e == null) {
            return new NetworkError(ErrorType.UNKNOWN, DEFAULT_MESSAGE);
        }
        ErrorType type;
        // Connection and timeout failures surface as IOException; every other class, apart from
        // HttpException, is UNKNOWN.
        if (e instanceof IOException) {
            type = ErrorType.CLIENT;
        } else if (e instanceof HttpException) {
            type = ErrorType.SERVER;
        } else {
            type = ErrorType.UNKNOWN;
        }
        String message = HttpUtils.translateErrorMessage(e.getMessage());
        // A null or empty translation becomes DEFAULT_MESSAGE, so fromThrowable never returns a
        // null or empty message.
        if (message == null || message.isEmpty()) {
            message = DEFAULT_MESSAGE;
        }
        return new NetworkError(type, message);
    }

    public static String getErrorMessage(NetworkError error) {
        // A null error gives DEFAULT_MESSAGE; otherwise the message is returned as stored.
        return error == null ? DEFAULT_MESSAGE : error.getMessage();
    }

    public static String getErrorMessage(Throwable e) {
        // A null throwable also gives DEFAULT_MESSAGE through the null branch of fromThrowable.
        return fromThrowable(e).getMessage();
    }
}
