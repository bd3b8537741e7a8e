/*
 * Turns an HttpResult stream into onSuccess and onFailure callbacks, with showMessage and
 * onFailure as optional overrides.
 */
package com.pelratro.soft.httplibrary.http;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import rx.Subscriber;

/**
 * Http返回的结果的处理
 */
public abstract class HttpResultSubscriber<T> extends Subscriber<HttpResult<T>> {

    public abstract void onSuccess(T t);

    public void showMessage(String message) {

    }

    public void onFailure(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onNext(HttpResult<T> tHttpResult) {
        // The message is shown for every response first; a success flag with a null result still
        // goes to onFailure carrying that message.
        showMessage(tHttpResult.getMsg());
        if (tHttpResult.isSuccess() && tHttpResult.getResult() != null) {
            onSuccess(tHttpResult.getResult());
        } else {
            onFailure(new Throwable(tHttpResult.getMsg()));
        }
    }
}
