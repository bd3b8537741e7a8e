package com.garlanix.tg.ent.ui.resume.model;

/**
 * A hot city of the recruit settings (group HOT_CITIES): its name and region code.
 */
public class HotCity {

    private String name;

    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
