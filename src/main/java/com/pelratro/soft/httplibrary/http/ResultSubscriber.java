/*
 * Base subscriber that splits results into onSuccess and onFailure. It judges IHttpResult values
 * with checkSuccess and passes any other value straight to onSuccess.
 */
package com.pelratro.soft.httplibrary.http;

import com.pelratro.soft.httplibrary.bean.IHttpResult;

import app.net.client.NetClient;

import rx.Subscriber;

public abstract class ResultSubscriber<T> extends Subscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The failure carries the translated text, while NetClient receives the original
        // throwable; a null message stays null.
        onFailure(new Throwable(HttpUtils.translateErrorMessage(e.getMessage())));
        NetClient.notifyError(e);
        onCompleted();
    }

    @Override
    public void onNext(T t) {
        if (t instanceof IHttpResult) {
            IHttpResult result = (IHttpResult) t;
            if (checkSuccess(t)) {
                onSuccess(t);
                onCompleted();
            } else {
                String msg = result.getMsg();
                // A rejected result calls onFailure without onCompleted, unlike the success path.
                onFailure(new Throwable(msg));
            }
        } else {
            onSuccess(t);
            onCompleted();
        }
    }

    /**
     * Overridable; returns false for non-IHttpResult values, but onNext never asks about those.
     */
    public boolean checkSuccess(T t) {
        boolean isSuccess = false;
        if (t instanceof IHttpResult) {
            IHttpResult result = (IHttpResult) t;
            isSuccess = result.isSuccess();
        }
        return isSuccess;
    }
}
