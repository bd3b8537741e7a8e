/*
 * A vertical letter index drawn as equal-height slots, by default a star, A to Z and '#'. The
 * touch position maps to a slot. Each change of slot updates selectedIndex, calls the listener and
 * shows the letter in an optional hint view, and onDraw draws that letter in gray bold. Lifting or
 * cancelling clears the selection, the background and the hint. setSortIndex swaps the letters and
 * redraws.
 */
package com.garlanix.tg.ent.common.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.ResourceUtils;

/**
 * 右侧选择快速定位控件
 *
 */
public class SideBar extends View {
    /**
     * 触摸事件
     */
    private OnTouchingLetterChangedListener touchingLetterListener;

    private static String[] DEFAULT_LETTERS = {"☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * 索引字母
     */
    private String[] letters = DEFAULT_LETTERS;

    /**
     * Index of the touched letter, or -1 when nothing is touched.
     */
    private int selectedIndex = -1;

    /**
     * 为SideBar显示字母提示的控件
     */
    private TextView hintView;

    private Paint paint = new Paint();

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldChoose = selectedIndex;
        final OnTouchingLetterChangedListener listener = touchingLetterListener;
        // Example: height 560, 28 letters and y 100 give 100/560*28 = 5, the "E" slot. The cast
        // truncates toward zero, so a y just above the top still gives 0.
        final int c = (int) (y / getHeight() * letters.length);// 点击y坐标所占总高度的比例*字母数组的长度就等于点击的字母索引.

        switch (action) {
            // Every action except ACTION_UP and ACTION_CANCEL lands here. The listener and hint update only when the
            // slot changes, so dragging within one letter fires once.
            default:
                setBackgroundResource(R.drawable.shape_sidebar_background);
                if (oldChoose != c) {
                    // Indexes outside the array, such as from a y below the bottom edge, are
                    // ignored and leave the selection as it was.
                    if (c >= 0 && c < letters.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letters[c]);
                        }

                        if (hintView != null) {
                            hintView.setText(letters[c]);
                            hintView.setVisibility(VISIBLE);
                        }

                        selectedIndex = c;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The transparent background undoes the one set while touching.
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(INVISIBLE);
                }
                break;
        }
        // super.dispatchTouchEvent is never called and true is always returned, so this view takes
        // every gesture, and its own OnTouchListener and onTouchEvent don't run.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length > 0) {
            int height = getHeight();
            int width = getWidth(); // 获取对应宽度
            // Integer slot height: 560 over 28 letters gives 20, and the text size takes the same
            // value, capped at 30 px.
            int singleHeight = height / letters.length;// 获取每一个字母的高度

            int textSize = getHeight() / letters.length;
            if (textSize > 30) {
                textSize = 30;
            }
            for (int i = 0; i < letters.length; i++) {
                paint.setColor(Color.parseColor("#666666"));
                paint.setTypeface(Typeface.DEFAULT);
                paint.setAntiAlias(true);
                paint.setTextSize(textSize);
                // 选中的状态
                if (i == selectedIndex) {
                    paint.setColor(ResourceUtils.getColor(R.color.gray));
                    paint.setFakeBoldText(true);
                }
                // x坐标等于中间-字符串宽度的一半.
                float xPos = width / 2 - paint.measureText(letters[i]) / 2;
                // The baseline sits at the bottom of slot i, for example 20, 40 and 60 for slots
                // 0, 1 and 2 at a slot height of 20.
                float yPos = singleHeight * i + singleHeight;
                canvas.drawText(letters[i], xPos, yPos, paint);
                // Reset clears the bold and color set for the selected letter so they don't carry
                // over; the loop sets the other paint values again for each letter.
                paint.reset();// 重置画笔
            }
        }
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.touchingLetterListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setSortIndex(String[] sortIndexs) {
        // Null restores the default letters, and a given array is kept by reference;
        // postInvalidate allows this to be called from a non-UI thread.
        letters = sortIndexs == null ? DEFAULT_LETTERS : sortIndexs;
        postInvalidate();
    }

    public void setTextView(TextView textView) {
        hintView = textView;
        // The hint starts hidden and appears only while a touch is on a letter.
        hintView.setVisibility(INVISIBLE);
    }

}
