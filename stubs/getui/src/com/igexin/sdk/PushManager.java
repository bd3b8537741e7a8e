// Stand-in for the Getui push SDK (vendor SDK, not served): no push service runs here: the device gets no client id, alias
// and feedback calls fail, tags are checked and then refused as "service not initialised"; on/off and silent time are kept.
package com.igexin.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class PushManager {
    private static PushManager instance;
    private boolean pushOn = true;
    private int silentBegin = -1;
    private int silentDuration;

    public static synchronized PushManager getInstance() {
        if (instance == null) instance = new PushManager();
        return instance;
    }

    /** 0 ok, 20001 too many tags (over 200), 20003 a tag repeated, 20004 service not initialised, 20006 no tag. */
    public int setTag(Context context, Tag[] tags, String sn) {
        if (tags == null || tags.length == 0) return 20006;
        if (tags.length > 200) return 20001;
        Set<String> names = new HashSet<>();
        for (Tag tag : tags) {
            if (tag == null || tag.getName() == null || tag.getName().isEmpty()) return 20006;
            if (!names.add(tag.getName())) return 20003;
        }
        return 20004;
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        return false;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    public String getClientid(Context context) {
        return null;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    public void stopService(Context context) {
        pushOn = false;
    }

    public boolean isPushTurnedOn(Context context) {
        return pushOn;
    }

    /** Quiet hours from beginHour (0-23) for duration hours (0-23; 0 turns them off). */
    public boolean setSilentTime(Context context, int beginHour, int duration) {
        if (beginHour < 0 || beginHour > 23 || duration < 0 || duration > 23) return false;
        silentBegin = beginHour;
        silentDuration = duration;
        return true;
    }
}
