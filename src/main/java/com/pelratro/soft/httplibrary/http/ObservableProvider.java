/*
 * Supplies an Observable on demand through a single factory method.
 */
package com.pelratro.soft.httplibrary.http;

import rx.Observable;

/**
 * 提供Observable的接口
 */
public interface ObservableProvider<T> {
    Observable<T> createObservable();
}
