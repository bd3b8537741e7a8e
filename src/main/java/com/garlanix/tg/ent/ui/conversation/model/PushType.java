/*
 * Pushed message categories, each with a string key and an int code, plus lookups between them.
 * Both getPushType overloads scan values() in declaration order and return the first match, or
 * null when none matches. The support helpers return fresh arrays on each call.
 */
package com.garlanix.tg.ent.ui.conversation.model;

public enum PushType {
    DYNAMIC("situation", 6),
    CHAT("chat", 7),
    ACTIVE("coupon", 8),
    NOTIFY("alert", 9),
    SYSTEM("notice", 10);

    private int mCode;
    private String mKey;

    PushType(String key, int code) {
        mCode = code;
        mKey = key;
    }

    public int getCode() {
        return mCode;
    }

    public String getKey() {
        return mKey;
    }

    /**
     * A null or unknown key returns null, since equals on a stored key is false for both; for
     * example, "coupon" returns ACTIVE.
     */
    public static PushType getPushType(String key) {
        for (PushType type : PushType.values()) {
            if (type.getKey().equals(key)) {
                return type;
            }
        }
        return null;
    }

    /**
     * For example, 9 returns NOTIFY and 5 returns null.
     */
    public static PushType getPushType(int code) {
        for (PushType type : PushType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the keys of four categories in the order ACTIVE, NOTIFY, SYSTEM, DYNAMIC; CHAT is
     * the one value left out.
     */
    public static String[] getSupportType() {
        return new String[]{
                ACTIVE.getKey(),
                NOTIFY.getKey(),
                SYSTEM.getKey(),
                DYNAMIC.getKey()
        };
    }

    /**
     * Holds the same three values as getSupportPushType. Each call builds a new array, so a caller
     * may change it freely.
     */
    public static PushType[] getMessagePushType() {
        return new PushType[]{
                ACTIVE,NOTIFY,SYSTEM
        };
    }

    /**
     * True for any code from 6 to 10, including CHAT's 7; for example, 5 gives false.
     */
    public static boolean isSupportType(int code) {
        for (PushType type : PushType.values()) {
            if (type.getCode() == code) {
                return true;
            }
        }
        return false;
    }

    public static PushType[] getSupportPushType() {
        return new PushType[]{
                ACTIVE,NOTIFY,SYSTEM
        };
    }
}
