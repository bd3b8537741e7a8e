package app.im.notification;

import android.content.Context;

import com.garlanix.tg.ent.common.utils.AppUtils;

/**
 * The broadcast actions of a chat notification: tapped ("enter") and swiped away ("delete").
 */
public final class NotificationActions {
    private NotificationActions() {
    }

    public static String getEnterAction(Context context) {
        return AppUtils.getNotificationAction(context);
    }

    public static String getDeleteAction(Context context) {
        return AppUtils.getPackageName(context) + ".notification.delete";
    }
}
