/*
 * Contract for building the animators to play on a given view.
 */
package com.garlanix.tg.ent.common.base.viewholder.animation;

import android.animation.Animator;
import android.view.View;

public interface AnimatorFactory {

    Animator[] createAnimators(View view);
}
