package com.pelratro.soft.httplibrary.http;

/**
 * Sent by LoginRetryOperator after a successful re-login, so that loginRetryTransformer's retry
 * predicate repeats the original request once.
 */
public class LoginSucceedThrowable extends Throwable {

    public LoginSucceedThrowable() {
        super("login succeeded, retry the request");
    }
}
