package com.garlanix.tg.ent.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives the delete intent GeTuiIntentService puts on every push notification
 * ("notification_cancelled"). A dismissed push stays unread; nothing else is kept for it.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_CANCELLED = "notification_cancelled";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_CANCELLED.equals(intent.getAction())) {
            Log.d("NotificationReceiver", "push notification dismissed");
        }
    }
}
