/*
 * Fades a view in by animating its alpha from startAlpha, which is 0 by default, to 1.
 */
package com.garlanix.tg.ent.common.base.viewholder.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeAnimator implements AnimatorFactory {

    private static final float DEFAULT_START_ALPHA = 0;

    private final float startAlpha;

    
    public FadeAnimator() {
        this(DEFAULT_START_ALPHA);
    }

    
    public FadeAnimator(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    
    @Override
    public Animator[] createAnimators(View view) {
        // Builds one animator without setting a duration or starting it; the caller handles both.
        Animator alpha = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1);

        return new Animator[] {

                alpha

        };
    }
}
