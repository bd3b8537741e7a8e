/*
 * Lets the user drag an image view around the screen and treats a release within touch slop of the
 * press as a click sent to OnDragViewClickListener. The drag is clamped to the screen width
 * horizontally and to maxHeight vertically. onTouch moves the view by calling layout with the
 * clamped box and keeps that box in the bound fields, which the overridden layout reuses on later
 * passes. animateToEdge slides the view to one side using translationX, apart from the layout box.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.AppCompatImageView;

public class DragImageView extends AppCompatImageView implements View.OnTouchListener {

    private static final String TAG = DragImageView.class.getSimpleName();
    private ViewPropertyAnimator animator;
    private OnDragViewClickListener clickListener;

    public DragImageView(Context context) {
        this(context, null);
    }

    /**
     * Slides horizontally over 800 ms. Right-edge target is screenWidth - statusWidth - width,
     * e.g. 1080 - 0 - 120 = 960; the target is taken relative to getLeft(), as translationX is an
     * offset from the laid-out position.
     */
    public void animateToEdge(int statusWidth, int navigationBarHeight, boolean isLeft) {
        float toX;

        if (isLeft) {
            toX = 0 - statusWidth - getLeft();
        } else {
            toX = screenWidth - statusWidth - getWidth() - getLeft();
        }

        ViewPropertyAnimator propertyAnimator = animate();
        animator = propertyAnimator.translationX(toX).setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        animator.setDuration(800);
        // Every callback is empty, but setting the listener still replaces any listener left on
        // this view's shared animator.
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 if no such resource
     * exists.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // 获取到状态栏的高度
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        return statusBarHeight;
    }

    /**
     * Makes this view its own touch listener, so onTouch sees each event before onTouchEvent and
     * blocks it whenever it returns true.
     */
    public void init() {
        setOnTouchListener(this);
    }
    //应用坐标--最后一次触摸屏幕的位置的X坐标和Y坐标
    private int lastRawX, downRawX;
    /**
     * lastRaw* follow the finger from one move to the next to give per-step deltas. downRaw* keep
     * the press point for the click test on release.
     */
    private int lastRawY, downRawY;
    private int screenWidth; //屏幕的宽度

    /**
     * MAX_VALUE means no drag has happened yet. Every move sets all four together.
     */
    private int boundLeft = Integer.MAX_VALUE, boundTop = Integer.MAX_VALUE, boundRight = Integer.MAX_VALUE, boundBottom = Integer.MAX_VALUE;
    private int maxHeight;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics display = getResources().getDisplayMetrics();
        screenWidth = display.widthPixels;

        // This is the largest bottom edge a drag may reach. For example, a 1920 px tall display
        // with a 72 px status bar gives 1920 - 72 - 144 = 1704.
        maxHeight = display.heightPixels - getStatusBarHeight() - 144;
        init();
    }

    public void setOnDragViewClickListener(DragImageView.OnDragViewClickListener onDragViewClickListener) {
        this.clickListener = onDragViewClickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // DOWN falls through to the final return true, which keeps the later events of the
            // gesture coming to this listener.
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) event.getRawX(); // 记录触摸屏幕的起始位置的X,Y坐标
                lastRawY = (int) event.getRawY();
                downRawX = lastRawX;
                downRawY = lastRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) event.getRawX(); //实时记录触摸滑动的时候的 位置的X,Y坐标
                int rawY = (int) event.getRawY();
                int left = rawX - lastRawX; //偏移量左
                int top = rawY - lastRawY; //偏移量上

                // Shifts the current box by the finger delta. For example, left 100 and a 30 px
                // move right give boundLeft 130 and a right edge 30 larger.
                int right = v.getRight() + left;
                int bottom = v.getBottom() + top;

                boundLeft = v.getLeft() + left;
                boundTop = v.getTop() + top;
                //设置不能出界
                if (boundLeft < 0) {
                    boundLeft = 0;
                    right = boundLeft + v.getWidth();
                }

                // Applied after the left clamp. For example, screenWidth 1080, width 120 and right
                // 1100 give right 1080 and boundLeft 960.
                if (right > screenWidth) {
                    right = screenWidth;
                    boundLeft = right - v.getWidth();
                }


                if (boundTop < 0) {
                    boundTop = 0;
                    bottom = boundTop + v.getHeight();
                }
                // Caps the bottom at maxHeight. For example, 1750 with maxHeight 1704 becomes
                // 1704, and top becomes 1704 minus the view height.
                if (bottom > maxHeight) {
                    bottom = maxHeight;
                    boundTop = bottom - v.getHeight();
                }

                boundRight = right;
                boundBottom = bottom;

                // v is this view, so the call goes through the layout override below, which now
                // uses the bound values just stored.
                v.layout(boundLeft, boundTop, right, bottom);
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 抬起时交给onTouchEvent处理点击
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs((int) event.getRawX() - downRawX) > slop
                        || Math.abs((int) event.getRawY() - downRawY) > slop) {
                    return true;
                }
                return false;
        }
        return true; // 返回true，表示该事件自己处理了
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for events onTouch returns false for, i.e. ACTION_UP, so this runs on every
        // release that was not a drag.
        clickListener.onDragClick();
        return super.onTouchEvent(event);
    }

    // 拖动过后保持拖动到的位置，否则使用父布局给出的位置
    @Override
    public void layout(int l, int t, int r, int b) {
        if (boundLeft != Integer.MAX_VALUE && boundRight != Integer.MAX_VALUE &&
                boundTop != Integer.MAX_VALUE && boundBottom != Integer.MAX_VALUE) {

            super.layout(boundLeft, boundTop, boundRight, boundBottom);
        } else {
            super.layout(l, t, r, b);
        }
    }

    public interface OnDragViewClickListener {
        void onDragClick();
    }
}
