/*
 * Keeps the activity's root content view as tall as the part of the window that is still visible,
 * so it shrinks while the soft keyboard covers the lower screen. attach installs a global-layout
 * listener on the first child of android.R.id.content; after each layout pass the listener
 * measures the visible frame and rewrites that child's height only when the visible height has
 * changed. The view tree keeps the listener, and through it the instance, alive, so callers hold
 * no reference.
 */
package com.garlanix.tg.ent.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 键盘弹出时按可见区域调整内容高度，避免输入框被挡住
 */
public class SoftKeyboardResizer {

    private View contentView;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    public static void attach(Activity activity) {
        new SoftKeyboardResizer(activity);
    }

    private SoftKeyboardResizer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // setContentView must already have run, since the first child of the content frame is the
        // inflated layout.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustContentHeight());
        // The cast holds because the child's parent is the content FrameLayout, which gives its
        // children FrameLayout.LayoutParams.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The visible frame excludes the area under the keyboard: a 2000-pixel window with a
        // 60-pixel status bar and an 800-pixel keyboard gives a frame from 60 to 1200, so 1140.
        return r.bottom - r.top;
    }

    private void adjustContentHeight() {
        int visibleHeight = computeVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int screenHeight = contentView.getRootView().getHeight();
            int remainHeight = screenHeight - visibleHeight;
            if (remainHeight > (screenHeight / 4)) {
                contentLayoutParams.height = screenHeight - remainHeight;
            } else {
                contentLayoutParams.height = visibleHeight;
            }
            this.contentView.requestLayout();
            // requestLayout triggers another layout pass and another callback; the stored height
            // makes that callback skip when nothing moved.
            lastVisibleHeight = visibleHeight;
        }
    }
}
