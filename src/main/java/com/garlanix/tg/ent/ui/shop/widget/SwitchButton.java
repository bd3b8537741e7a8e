/*
 * Extends the library switch so that a listener can take over each touch before the switch handles
 * it. Programmatic setChecked calls change the state without the toggle effect.
 */
package com.garlanix.tg.ent.ui.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwitchButton extends com.suke.widget.SwitchButton {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private CheckProxyListener touchListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener is asked on every touch event, down, move and up alike, and is passed the
        // opposite of the current state. Returning true consumes the event, so the parent class
        // never toggles.
        boolean consume = false;
        if (touchListener != null) {
            consume = touchListener.onProxyCheck(event, !isChecked());
        }

        if (consume) {
            return true;
        }

        return super.onTouchEvent(event);
    }

    // 关闭切换效果后再设置选中状态
    @Override
    public void setChecked(boolean isChecked) {
        // The effect is switched back on afterwards, whatever its setting was before.
        setEnableEffect(false);
        super.setChecked(isChecked);
        setEnableEffect(true);
    }

    /**
     * 拦截 Touch 事件，自己处理，不再由SwitchButton处理 onClick 点击事件
     */
    public void setOnCheckProxyListener(CheckProxyListener listener) {
        touchListener = listener;
    }

    public interface CheckProxyListener {

        /**
         * 在 onTouchEvent 方法中触发
         *
         * @param checked 要切换到的状态
         */
        boolean onProxyCheck(MotionEvent event, boolean checked);
    }
}
