package com.garlanix.tg.ent.common.social;

/**
 * Immutable share target holding the grid label, the icon resource, and the type reported when it
 * is tapped.
 */
public class SocialShareItem {
    public final String title;
    public final int iconRes;
    public final SocialType type;

    public SocialShareItem(String title, int iconRes, SocialType type) {
        this.title = title;
        this.iconRes = iconRes;
        this.type = type;
    }
}
