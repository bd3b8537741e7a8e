/*
 * Lists care kinds with string ids and display labels. Declaration order does not follow id order,
 * so match on getId, not on ordinal.
 */
package com.garlanix.tg.ent.ui.dynamic.model;

public enum StoreTrustType {
    NOON("1", "午托"), NIGHT("2", "晚托"), TEMP("5", "临托"), CHILDREN("3", "早教"), DAY("4", "日托"),WHOLE("6","全托");

    private String mName;
    private String mId;

    StoreTrustType(String id, String name) {
        mName = name;
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
