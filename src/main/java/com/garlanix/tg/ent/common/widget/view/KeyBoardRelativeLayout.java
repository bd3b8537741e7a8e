/*
 * Detects the soft keyboard from layout changes and reports it to two optional listeners. While
 * attached, a global layout listener compares the visible window frame with the root view height
 * minus the navigation bar height. It sends hidden or shown state changes and each new keyboard
 * height. onLayout tracks the tallest bottom edge seen and reports a shrink as
 * KEYBOARD_LAYOUT_HIDDEN; a keyboard height change clears initialized, so the next layout takes a
 * fresh baseline and sends KEYBOARD_INIT again. The layout also trims incoming window insets, and
 * touch interception can be switched on to block its children.
 */
package com.garlanix.tg.ent.common.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.lang.reflect.Method;

public class KeyBoardRelativeLayout extends RelativeLayout {
    /**
     * 软键盘初始化状态
     */
    public static final int KEYBOARD_INIT = -1;

    /**
     * 软键盘隐藏状态
     */
    public static final int KEYBOARD_HIDDEN = -2;

    /**
     * 软键盘显示状态
     */
    public static final int KEYBOARD_SHOWN = -3;

    /**
     * 布局高度变小
     */
    public static final int KEYBOARD_LAYOUT_HIDDEN = -4;

    private static final String TAG = KeyBoardRelativeLayout.class.getSimpleName();

    /**
     * Left, top and right system window insets from the last onApplyWindowInsets call, at indexes
     * 0 to 2.
     */
    private int[] systemWindowInsets = new int[4];

    private boolean keyboardOpen;

    private boolean initialized;

    private boolean heightStable;

    /**
     * Tallest bottom edge seen since the last baseline; a later layout with a smaller bottom
     * counts as the layout shrinking.
     */
    private int maxHeight;

    private boolean canScroll = true;

    OnKeyBoardChangeListener keyBoardChangeListener;
    OnKeyBoardHeightListener keyBoardHeightListener;

    private int bottomHeight = 0;

    private int keyboardHeight = 0;

    /**
     * Last state sent for hidden or shown, so each of those is reported once per transition.
     */
    private int keyboardState = KEYBOARD_INIT;

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    //获取虚拟按键的高度

    public int getNavigationBarHeight(Context context) {
        // Real display height, read by reflection through Display.getRealMetrics, minus the height
        // the default display reports; any exception leaves the result at 0.
        int navigationBarHeight = 0;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(defaultDisplay, outMetrics);
            navigationBarHeight = outMetrics.heightPixels - manager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return navigationBarHeight;
    }

    public int getBottomHeight() {
        return bottomHeight;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Below API 20 the insets are returned unchanged and super is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            systemWindowInsets[0] = insets.getSystemWindowInsetLeft();
            systemWindowInsets[1] = insets.getSystemWindowInsetTop();
            systemWindowInsets[2] = insets.getSystemWindowInsetRight();
            // Default handling sees only the bottom inset; left, top and right are zeroed after
            // being stored.
            insets = super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0,
                    0, 0, insets.getSystemWindowInsetBottom()));
        }
        return insets;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When canScroll is false every touch is intercepted, so children stop receiving the
        // gesture.
        return !canScroll;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This is the bottom edge coordinate within the parent, which getBottomHeight returns.
        bottomHeight = bottom;
        Log.d(TAG, "left: " + left + " top :" + top + " right:" + right + " bottom:" + bottom);
        // The first layout after construction, or after a keyboard height change, sets the
        // baseline and reports KEYBOARD_INIT.
        if (!initialized) {
            initialized = true;
            maxHeight = bottom;
            if (keyBoardChangeListener != null) {
                keyBoardChangeListener.onKeyBoardStateChanged(KEYBOARD_INIT);
            }
        } else {
            // heightStable is true only when this layout matches the stored maximum; a taller
            // layout raises the maximum.
            heightStable = maxHeight == bottom;
            maxHeight = maxHeight < bottom ? bottom : maxHeight;
        }

        // Example: maximum 1900 and bottom 1100 drop the maximum to 1100 and fire
        // KEYBOARD_LAYOUT_HIDDEN once, and a later layout at 1100 is stable and fires nothing.
        if (!heightStable && maxHeight > bottom) {
            maxHeight = bottom;
            if (keyBoardChangeListener != null) {
                keyBoardChangeListener.onKeyBoardStateChanged(KEYBOARD_LAYOUT_HIDDEN);
            }
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnKeyBoardChangerListener(OnKeyBoardChangeListener listener) {
        keyBoardChangeListener = listener;
    }

    public void setOnKeyBoardHeightListener(OnKeyBoardHeightListener listener) {
        keyBoardHeightListener = listener;
    }

    public KeyBoardRelativeLayout(final Context context) {
        this(context, null);
    }

    public KeyBoardRelativeLayout(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardRelativeLayout(final Context context, AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        globalLayoutListener = () -> {
            Rect r = new Rect();
            getWindowVisibleDisplayFrame(r);
            int navigationHeight = getNavigationBarHeight(context);
            // Example: root height 2000 and navigation bar 100 give 1900; a frame ending at 1100
            // gives 800, read as an 800 px keyboard, and one ending at 1900 gives 0, read as
            // hidden.
            int screenHeight = getRootView().getHeight() - navigationHeight;
            int heightDiff = screenHeight - (r.bottom);
            // Only an exact zero means hidden; any other difference counts as shown.
            if (heightDiff == 0) {
                if (keyboardState != KEYBOARD_HIDDEN) {
                    keyboardState = KEYBOARD_HIDDEN;
                    if (keyBoardChangeListener != null) {
                        keyBoardChangeListener.onKeyBoardStateChanged(KEYBOARD_HIDDEN);
                    }
                }
            } else {
                int realKeyboardHeight = screenHeight - (r.bottom);
                // keyboardHeight is updated only while a height listener is set, and each distinct
                // height is reported once.
                if (keyBoardHeightListener != null) {
                    if (keyboardHeight == realKeyboardHeight) {
                    } else {
                        keyboardHeight = realKeyboardHeight;
                        // Clearing initialized makes the next onLayout re-baseline maxHeight and
                        // send KEYBOARD_INIT.
                        initialized = false;
                        keyBoardHeightListener.onKeyBoardHeightChanged(realKeyboardHeight);
                    }
                }
                // Unlike the hidden branch, the shown state is recorded only when a change
                // listener exists.
                if (keyBoardChangeListener != null && keyboardState != KEYBOARD_SHOWN) {
                    keyboardState = KEYBOARD_SHOWN;
                    keyBoardChangeListener.onKeyBoardStateChanged(KEYBOARD_SHOWN);
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added on attach and removed on detach, so it runs only while the view is
        // in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDetachedFromWindow();
    }

    public interface OnKeyBoardChangeListener {
        /**
         * 监听键盘的显示/隐藏状态
         */
        void onKeyBoardStateChanged(int state);
    }

    public interface OnKeyBoardHeightListener {
        /**
         * 监听键盘的高度变化
         */
        void onKeyBoardHeightChanged(int keyboardHeight);
    }

}
