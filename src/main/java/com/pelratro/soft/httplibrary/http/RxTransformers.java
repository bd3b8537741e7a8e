/*
 * Reusable Rx chains: one runs work on the io scheduler and delivers results on the main thread;
 * another adds login retry on top; a third wraps a single value in an Observable.
 */
package com.pelratro.soft.httplibrary.http;

import app.net.client.NetClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class RxTransformers {

    public static <T> Observable.Transformer<T, T> loginRetryTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                // NetClient.getApi() supplies the login Observable. The lift comes after
                // observeOn, so the operator receives items on the main thread.
                return tObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(new LoginRetryOperator<T>(NetClient.getApi()))
                        .retry(new Func2<Integer, Throwable, Boolean>() {
                            @Override
                            public Boolean call(Integer integer, Throwable throwable) {
                                // RxJava passes the attempt count starting at 1. A
                                // LoginSucceedThrowable after the first attempt therefore
                                // resubscribes and reruns the request once; the same error on
                                // attempt 2 reaches the subscriber.
                                return (throwable instanceof LoginSucceedThrowable && integer == 1);
                            }
                        });
            }
        };
    }

    public static <T> Observable.Transformer<T, T> schedulerTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Observable<T> fromValue(T value) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // Exceptions thrown by the downstream onNext or onCompleted are routed to onError.
                try {
                    subscriber.onNext(value);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}
