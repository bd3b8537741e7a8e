package com.garlanix.tg.update;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (DownloadManager adds and removes them) so that a refused forced
 * update can close the whole app.
 */
public class UpdateManager {

    private static volatile UpdateManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized boolean isEmpty() {
        return activities.isEmpty();
    }

    /**
     * The update was refused where it is required: every download stops and every open screen
     * closes.
     */
    public void cancelUpdate() {
        DownloadManager.getInstance().cancelAll();
        List<Activity> open;
        synchronized (this) {
            open = new ArrayList<>(activities);
        }
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
