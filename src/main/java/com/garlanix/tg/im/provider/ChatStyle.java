/*
 * Lists the colors, sizes, paddings and drawables a chat screen can ask for, so one object can
 * supply the whole look.
 */
package com.garlanix.tg.im.provider;

import android.graphics.drawable.Drawable;

public interface ChatStyle {
    int getTextColor();
    int getBackgroundColor();
    Drawable getBackgroundDrawable();
    int getTextSize();
    int getPadding();
    Drawable getIconDrawable();
    int getIconSize();
    int getIconPadding();
    Drawable getDividerDrawable();
    int getDividerColor();
    int getDividerHeight();
    int getBubbleRadius();
    Drawable getBubbleDrawable();
    int getAccentColor();
}
