/*
 * Keeps vertical drags inside a scrollable EditText. interceptScrollTouch takes each touch event
 * and, when isScrollable says the text can scroll, asks the parent not to intercept until the
 * finger lifts.
 */
package com.garlanix.tg.ent.common.utils;

import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 支持EditText内容滚动处理
 */
public class EditTextScrollUtils {

    private EditTextScrollUtils(){}
    public static void interceptScrollTouch(EditText editText, MotionEvent event) {
        if (isScrollable(editText)) {
            editText.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                editText.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    public static boolean isScrollable(EditText editText) {

        int scrollY = editText.getScrollY();
        // The scroll range is the laid-out text height minus the inner height left after compound
        // padding. For example, 900 px of text in a 300 px inner area gives 600.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom());

        if (scrollRange == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollRange - 1);
    }
}
