package com.garlanix.tg.ent.api.surveillance;

/**
 * Whether a camera switch (e.g. privacy mask) is on: enable is 1 when on.
 */
public class SwitchStatus {

    private int enable;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

}
