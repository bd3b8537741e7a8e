package com.garlanix.tg.ent.ui.surveillance.model;

/**
 * Which camera the scan adds: one of the store's own (MINE) or one shared by another account
 * (SHARE); the int travels in the scan screen's "device_type" extra.
 */
public enum DeviceType {
    MINE(1), SHARE(2);

    private final int type;

    DeviceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static DeviceType getDeviceType(int type) {
        for (DeviceType t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return MINE;
    }
}
