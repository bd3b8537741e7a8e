package com.garlanix.tg.ent.enums;

import com.garlanix.tg.ent.R;

/**
 * How a screen comes in (inAnimId for the new screen, outAnimId for the old one); its ordinal
 * travels in the extra "transition_animation" so the screen can go out the same way.
 */
public enum ActivityTransition {
    RIGHT_IN(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right),
    ALPHA_IN(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);

    public final int inAnimId;
    public final int outAnimId;
    public final int finishInAnimId;
    public final int finishOutAnimId;

    ActivityTransition(int inAnimId, int outAnimId, int finishInAnimId, int finishOutAnimId) {
        this.inAnimId = inAnimId;
        this.outAnimId = outAnimId;
        this.finishInAnimId = finishInAnimId;
        this.finishOutAnimId = finishOutAnimId;
    }

    public static ActivityTransition getDefaultInTransition() {
        return RIGHT_IN;
    }
}
