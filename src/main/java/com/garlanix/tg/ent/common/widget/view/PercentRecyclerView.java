/*
 * A RecyclerView whose width, when the parent gives an upper bound, is capped at a fraction of
 * that bound. The fraction is widthPercent, with a default of 0.8. onMeasure lets RecyclerView
 * measure first, then replaces the result according to each spec mode.
 */
package com.garlanix.tg.ent.common.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Styleables;

/**
 * 百分比宽度
 *
 */

public class PercentRecyclerView extends RecyclerView {

    private static final String TAG = PercentRecyclerView.class.getSimpleName();

    private float widthPercent = 0.8f;

    public PercentRecyclerView(Context context) {
        super(context);
    }

    public PercentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.styleable.PercentRecyclerView);
        // Index 0 of the PercentRecyclerView styleable; the one-argument constructor keeps the 0.8
        // default.
        widthPercent = typedArray.getFloat(0, 0.8F);
        typedArray.recycle();
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int na = specSize;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                // Under AT_MOST the height RecyclerView just measured is kept.
                na = getMeasuredHeight();
                break;
            case MeasureSpec.EXACTLY:
                break;
            default:  //MeasureSpec.UNSPECIFIED
                // An UNSPECIFIED spec yields 0 for this dimension, here and in measureWidth.
                na = 0;
                break;
        }
        return na;
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int na = specSize;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                // Example: AT_MOST 1000 with widthPercent 0.8 caps at 800, so a measured 900
                // becomes 800 and a measured 600 stays 600.
                if (getMeasuredWidth() > specSize * widthPercent) {
                    na = (int) (specSize * widthPercent);
                } else {
                    na = getMeasuredWidth();
                }
                break;
            case MeasureSpec.EXACTLY:
                break;
            default:  //MeasureSpec.UNSPECIFIED
                na = 0;
                break;
        }
        return na;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that getMeasuredWidth and getMeasuredHeight hold RecyclerView's own
        // result for the helpers to read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
