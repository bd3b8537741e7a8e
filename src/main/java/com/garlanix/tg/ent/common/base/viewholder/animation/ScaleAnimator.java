/*
 * Grows a view by animating scaleX and scaleY together from startScale, which is 0.5 by default,
 * to 1.
 */
package com.garlanix.tg.ent.common.base.viewholder.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimator implements AnimatorFactory {

    private static final float DEFAULT_SCALE = 0.5f;

    private final float startScale;

    
    public ScaleAnimator() {
        this(DEFAULT_SCALE);
    }
    
    public ScaleAnimator(float startScale) {
        this.startScale = startScale;
    }

    
    @Override
    public Animator[] createAnimators(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1);

        // Returns two unstarted animators, one per axis, meant to be played together. An
        // ObjectAnimator array is also a valid Animator array return value.
        return new ObjectAnimator[] {

                scaleX,

                scaleY

        };
    }
}
