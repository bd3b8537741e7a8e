/*
 * Maps each popup animation choice to the style resource that holds its animations; getAnimResId
 * returns that id for the caller to apply.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import com.garlanix.tg.ent.R;

public enum PopUpWindowAnimation {
    ALPHA(R.style.popupWindow_animation_alpha),
    POP_FROM_BOTTOM(R.style.popupWindow_animation),
    POP_FROM_TOP(R.style.popupWindow_animation_top2bottom),
    SCALE(R.style.popupWindow_animation_scale);

    private int animResId;

    PopUpWindowAnimation(int resId) {
        this.animResId = resId;
    }

    public int getAnimResId() {
        return animResId;
    }
}
