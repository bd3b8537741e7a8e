package com.garlanix.tg.ent.common.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A keyboard-watching layout that hears its own soft-keyboard events: shown (with the keyboard's
 * height, and a height change when it differs from the last one), and hidden.
 */
public class AutoHeightLayout extends SoftKeyboardSizeWatchLayout
        implements SoftKeyboardSizeWatchLayout.SoftKeyboardStateListener {

    private int keyboardHeight;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addStateListener(this);
    }

    @Override
    public void onKeyboardShown(int height) {
        if (height != keyboardHeight) {
            keyboardHeight = height;
            onKeyboardHeightChanged(height);
        }
    }

    @Override
    public void onKeyboardHidden() {
    }

    public void onKeyboardHeightChanged(int height) {
    }
}
