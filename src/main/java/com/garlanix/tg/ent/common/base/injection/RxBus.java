package com.garlanix.tg.ent.common.base.injection;

import com.pelratro.soft.httplibrary.http.RxTransformers;

import rx.j_2;
import rx.subjects.e_2;

/**
 * 事件总线单例，当仅应用范围内的页面之间事件传递时
 * 采用该方案
 */
public class RxBus {

    /**
     * INSTANCE is built on the first getInstance call, and class initialization makes that
     * thread-safe without locking.
     */
    private static class SingletonHolder {
        private final static RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final e_2<Object, Object> bus;

    private RxBus() {
        bus = new rx.subjects.d_2<>(rx.subjects.c_2.N());
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> rx.c_2<T> toObservable(Class<T> eventType) {
        return bus.b(eventType);
    }

    /**
     * Applies the shared scheduler transformer before attaching onNext, while toObservable leaves
     * threading to the caller.
     */
    public <T> j_2 subscribe(Class<T> eventType, rx.m.b<T> onNext) {
        return bus.b(eventType)
                  .a(RxTransformers.<T>schedulerTransformer())
                  .g(onNext);
    }
}
