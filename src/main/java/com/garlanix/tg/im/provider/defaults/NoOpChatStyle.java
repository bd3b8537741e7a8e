/*
 * A ChatStyle that supplies no values: every int getter returns 0 and every drawable getter
 * returns null. ChatStyleRouter uses it whenever no style is set, so callers get these empty
 * values instead of a null style. A color of 0 is fully transparent on Android.
 */
package com.garlanix.tg.im.provider.defaults;

import android.graphics.drawable.Drawable;

import com.garlanix.tg.im.provider.ChatStyle;

public class NoOpChatStyle implements ChatStyle {
    @Override
    public int getAccentColor() {
        return 0;
    }

    @Override
    public int getTextColor() {
        return 0;
    }

    @Override
    public int getBackgroundColor() {
        return 0;
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return null;
    }

    @Override
    public int getTextSize() {
        return 0;
    }

    @Override
    public int getPadding() {
        return 0;
    }

    @Override
    public Drawable getIconDrawable() {
        return null;
    }

    @Override
    public int getIconSize() {
        return 0;
    }

    @Override
    public int getIconPadding() {
        return 0;
    }

    @Override
    public Drawable getDividerDrawable() {
        return null;
    }

    @Override
    public int getDividerColor() {
        return 0;
    }

    @Override
    public int getDividerHeight() {
        return 0;
    }

    @Override
    public int getBubbleRadius() {
        return 0;
    }

    @Override
    public Drawable getBubbleDrawable() {
        return null;
    }
}
