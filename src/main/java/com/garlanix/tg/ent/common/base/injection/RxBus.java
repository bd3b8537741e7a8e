/*
 * Process-wide event bus. post pushes any object into one shared subject, and subscribers receive
 * only events of the requested class that are posted after they subscribe.
 */
package com.garlanix.tg.ent.common.base.injection;

import com.pelratro.soft.httplibrary.http.RxTransformers;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线单例，当仅应用范围内的页面之间事件传递时
 * 采用该方案
 */
public class RxBus {

    /**
     * The holder class defers creating the instance until getInstance is first called, and JVM
     * class initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private final static RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final Subject<Object, Object> bus;

    private RxBus() {
        // SerializedSubject wraps the PublishSubject so post may be called from several threads;
        // PublishSubject replays nothing to late subscribers.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    /**
     * The caller must keep the returned Subscription and unsubscribe it to stop delivery;
     * otherwise the action stays registered on the singleton.
     */
    public <T> Subscription subscribe(Class<T> eventType, Action1<T> onNext) {
        return bus.ofType(eventType)
                  .compose(RxTransformers.<T>schedulerTransformer())
                  .subscribe(onNext);
    }
}
