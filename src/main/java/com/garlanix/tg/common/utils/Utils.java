/*
 * Lifecycle callbacks, registered once per application, reorder a shared list on create and resume
 * and drop entries on destroy. getTopActivity then walks that list from the end. Every access to
 * the list holds the list's own lock.
 */
package com.garlanix.tg.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application and its open activities (most recent last) once init has run.
 */
public final class Utils {

    private static Application application;

    private static final List<Activity> activities = new ArrayList<>();

    private Utils() {
    }

    public static void init(Application app) {
        // Calling init again with the same application returns early, so the callbacks are not
        // registered twice.
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    // Destroyed activities leave the list, so it holds no stale references.
                    activities.remove(activity);
                }
            }
        });
    }

    private static void moveToTop(Activity activity) {
        synchronized (activities) {
            // Removing before adding keeps each activity in the list once. For example, [A, B]
            // with A resumed becomes [B, A].
            activities.remove(activity);
            activities.add(activity);
        }
    }

    /**
     * Null until init has run.
     */
    public static Context getContext() {
        return application;
    }

    /**
     * The most recently shown activity that is not finishing, or null.
     */
    public static Activity getTopActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                // Skips activities that are finishing but not yet destroyed and falls back to
                // earlier ones.
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }
}
