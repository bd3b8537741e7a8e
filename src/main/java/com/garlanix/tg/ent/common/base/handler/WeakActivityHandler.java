/*
 * A Handler that holds its Activity only through a WeakReference, so queued messages do not keep
 * the activity reachable. Each message is passed to the subclass together with the activity as it
 * currently resolves.
 */
package com.garlanix.tg.ent.common.base.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Description : 防止Handler内存泄露
 */
public abstract class WeakActivityHandler<T extends Activity> extends Handler {

    private WeakReference<T> activityRef;

    public WeakActivityHandler(T activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The reference resolves to null once the activity has been collected, so subclasses must
        // check the activity for null.
        handleActivityMessage(msg, activityRef.get());
    }

    public abstract void handleActivityMessage(Message msg, T activity);


}
