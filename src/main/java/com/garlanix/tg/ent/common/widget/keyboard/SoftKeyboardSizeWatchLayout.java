/*
 * Detects the soft keyboard by checking the window's visible frame on every global layout pass,
 * and notifies listeners when the inferred height changes. The first measured bottom is kept as
 * the full height, and the keyboard height is the difference between it and the current bottom. A
 * change to a positive value is reported as shown, and a change to zero or below as hidden. When
 * built from an Activity, the layout watches that Activity's window automatically.
 */
package com.garlanix.tg.ent.common.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Window;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyboardSizeWatchLayout extends RelativeLayout {
    protected int fullHeight;
    /**
     * 上次记录最后输入法高度
     */
    private int lastKeyboardHeight=-1;
    /**
     * 当前输入法高度
     */
    private int keyboardHeight = -1;

    /**
     * 输入法是否显示
     */
    protected boolean keyboardShown = false;
    protected Context context;

    private List<SoftKeyboardStateListener> stateListeners;
    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        if (context instanceof Activity){
            watchWindow(((Activity) context).getWindow());
        }
    }
    public void watchWindow(Window window) {
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            window.getDecorView().getWindowVisibleDisplayFrame(r);
            // fullHeight is captured once, on the first pass, so the keyboard is assumed closed at
            // that point. For example, a full height of 1920 and a current bottom of 1100 give a
            // keyboard height of 820.
            if (fullHeight == 0){
                fullHeight = r.bottom;
            }
            /**
             * 输入法的高度= 整个屏幕高度 - 可以布局的屏幕底部
             */
            keyboardHeight = fullHeight - r.bottom;
            // Only changes are reported. A move from 820 to 700 fires onKeyboardShown again with
            // 700, while repeated passes at the same height fire nothing.
            if (lastKeyboardHeight != -1 && keyboardHeight != lastKeyboardHeight){
                if (keyboardHeight>0){
                    keyboardShown=true;
                    if (stateListeners!=null) {
                        for (SoftKeyboardStateListener l : stateListeners) {
                            l.onKeyboardShown(keyboardHeight);
                        }
                    }
                } else {
                    keyboardShown=false;
                    if (stateListeners!=null) {
                        for (SoftKeyboardStateListener l : stateListeners) {
                            l.onKeyboardHidden();
                        }
                    }
                }
            }
            lastKeyboardHeight=keyboardHeight;
        });
    }
    public void addStateListener(SoftKeyboardStateListener listener) {
        // Null listeners are ignored.
        if (listener==null){
            return;
        }
        if (stateListeners==null){
            stateListeners=new ArrayList<>();
        }
        stateListeners.add(listener);
    }
    public boolean isKeyboardShown() {
        return keyboardShown;
    }
    public interface SoftKeyboardStateListener {
        void onKeyboardShown(int keyBoardHeightInPixel);
        void onKeyboardHidden();
    }
}
