/*
 * Passes each upstream item to the downstream subscriber and then completes it, treating the
 * response as a single value. When an IHttpResult reports an invalid login, it runs the login
 * Observable and reports the outcome only as an error. A successful login becomes
 * LoginSucceedThrowable, which the retry in RxTransformers uses to resubscribe and rerun the
 * request. A failed login, or no login Observable at all, becomes SessionExpireException. Upstream
 * errors are forwarded unless downstream has unsubscribed.
 */
package com.pelratro.soft.httplibrary.http;

import com.pelratro.soft.httplibrary.bean.IHttpResult;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录重新请求
 */
public class LoginRetryOperator<T> implements Observable.Operator<T, T> {

    /**
     * May be null; in that case an invalid login fails at once with SessionExpireException.
     */
    private Observable<IHttpResult> loginObservable;

    public LoginRetryOperator(Observable<IHttpResult> loginObservable) {
        super();
        this.loginObservable = loginObservable;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> subscriber) {

        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable t) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(t);
                }
            }

            @Override
            public void onNext(T result) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                if (result instanceof IHttpResult) {
                    IHttpResult res = (IHttpResult) result;
                    // When the login is invalid and loginObservable is set, the login runs on the
                    // io scheduler and is observed on the main thread. Its subscription is added
                    // to subscriber, so unsubscribing downstream also cancels the login call.
                    if (!res.isLoginInvalidate()) {
                        //不需要登录
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    } else if (loginObservable != null) {
                        //需要登录，登录成功后需重新请求原参数
                        subscriber.add(loginObservable
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<IHttpResult>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Errors from the login call itself go downstream
                                        // unchanged.
                                        e.printStackTrace();
                                        subscriber.onError(e);
                                    }

                                    @Override
                                    public void onNext(IHttpResult result) {
                                        // Login success is reported as an error on purpose, so
                                        // loginRetryTransformer can resubscribe once; any other
                                        // login result ends the stream with
                                        // SessionExpireException.
                                        if (result.isCodeSucceed()) {
                                            subscriber.onError(new LoginSucceedThrowable());
                                        } else {
                                            subscriber.onError(new SessionExpireException());
                                        }
                                    }
                                }));
                    } else {
                        subscriber.onError(new SessionExpireException());
                    }
                } else {
                    // Items that are not IHttpResult pass through unchanged and complete the
                    // stream.
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }

            }
        };
    }
}
