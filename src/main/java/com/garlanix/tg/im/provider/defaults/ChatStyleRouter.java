/*
 * A process-wide ChatStyle that forwards every getter to a replaceable delegate. Callers can
 * therefore hold one instance while the real style is swapped in later through setDelegate. Until
 * a delegate is set, or after null is passed, NoOpChatStyle answers, giving 0 for numbers and null
 * for drawables.
 */
package com.garlanix.tg.im.provider.defaults;

import android.graphics.drawable.Drawable;

import com.garlanix.tg.im.provider.ChatStyle;

public class ChatStyleRouter implements ChatStyle {
    /**
     * volatile lets the double-checked getInstance see a fully built router once another thread
     * has published it.
     */
    private static volatile ChatStyleRouter instance;

    private ChatStyle delegate = new NoOpChatStyle();

    private ChatStyleRouter() {
    }

    public static ChatStyleRouter getInstance() {
        // The unlocked check keeps later calls off the lock, and the second check inside the lock
        // stops two threads from each creating a router.
        if (instance == null) {
            synchronized (ChatStyleRouter.class) {
                if (instance == null) {
                    instance = new ChatStyleRouter();
                }
            }
        }
        return instance;
    }

    public void setDelegate(ChatStyle provider) {
        if (provider == null)
            provider = new NoOpChatStyle();
        this.delegate = provider;
    }

    @Override
    public int getTextColor() {
        return delegate.getTextColor();
    }

    @Override
    public int getBackgroundColor() {
        return delegate.getBackgroundColor();
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return delegate.getBackgroundDrawable();
    }

    @Override
    public int getTextSize() {
        return delegate.getTextSize();
    }

    @Override
    public int getPadding() {
        return delegate.getPadding();
    }

    @Override
    public Drawable getIconDrawable() {
        return delegate.getIconDrawable();
    }

    @Override
    public int getIconSize() {
        return delegate.getIconSize();
    }

    @Override
    public int getIconPadding() {
        return delegate.getIconPadding();
    }

    @Override
    public Drawable getDividerDrawable() {
        return delegate.getDividerDrawable();
    }

    @Override
    public int getDividerColor() {
        return delegate.getDividerColor();
    }

    @Override
    public int getDividerHeight() {
        return delegate.getDividerHeight();
    }

    @Override
    public int getBubbleRadius() {
        return delegate.getBubbleRadius();
    }

    @Override
    public Drawable getBubbleDrawable() {
        return delegate.getBubbleDrawable();
    }

    @Override
    public int getAccentColor() {
        return delegate.getAccentColor();
    }
}
