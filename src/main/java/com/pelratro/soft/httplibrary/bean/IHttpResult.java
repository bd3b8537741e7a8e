package com.pelratro.soft.httplibrary.bean;

/**
 * What every response envelope answers: ResultSubscriber, LoginRetryOperator and ListSubscriber read
 * a response only through this.
 */
public interface IHttpResult<T> {

    boolean isSuccess();

    boolean isCodeSucceed();

    T getResult();

    boolean isLoginInvalidate();

    String getMsg();
}
