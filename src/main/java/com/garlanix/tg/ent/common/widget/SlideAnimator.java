package com.garlanix.tg.ent.common.widget;

import android.animation.Animator;

/**
 * Holds the one running slide animation of a screen, so the screen can stop it when it goes away.
 */
public final class SlideAnimator {

    private static Animator current;

    private SlideAnimator() {
    }

    public static void cancelAnimation() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
