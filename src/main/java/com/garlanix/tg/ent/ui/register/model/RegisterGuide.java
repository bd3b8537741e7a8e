/*
 * Immutable value for one guide page, Serializable so that it can be put into a Bundle.
 */
package com.garlanix.tg.ent.ui.register.model;

import java.io.Serializable;

/**
 * One page of the register guide: title, subtitle and icon.
 */
public class RegisterGuide implements Serializable {
    private final String title;
    private final String subTitle;
    /**
     * A drawable resource id, such as R.mipmap.ic_reg_guide_store set in RegisterGuideActivity,
     * not an image.
     */
    private final int iconRes;

    public RegisterGuide(String title, String subTitle, int iconRes) {
        this.title = title;
        this.subTitle = subTitle;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getIconRes() {
        return iconRes;
    }
}
