/*
 * Custom view that draws a circular progress ring and its "progress/max" label inside the square
 * fitted to its smaller side. setMax and setProgress floor their values at zero and invalidate, so
 * each change redraws. onSizeChanged notifies an optional listener once the view has a non-zero
 * size.
 */
package com.garlanix.tg.ent.ui.work.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度条：灰色底环上画出 progress/max 的弧，中间写"progress/max"。
 */
public class CircleProgressBar extends View {

    public interface OnProgressListener {
        /**
         * The ring has a new size; a recycled row asks to be drawn again.
         */
        void onSizeReady();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Starts at 100, so a bar with only setProgress called shows progress out of 100.
     */
    private int max = 100;
    private int progress;
    private OnProgressListener listener;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Negative values become 0; with max 0 no progress arc is drawn, but the text still shows,
        // for example "5/0".
        this.max = Math.max(0, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, progress);
        invalidate();
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only positive sizes are reported, so a collapse to zero never triggers the listener.
        if (listener != null && w > 0 && h > 0) {
            listener.onSizeReady();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the full stroke inside the view.
        float half = ringPaint.getStrokeWidth() / 2;
        // Drawing uses the top-left square of the smaller side, so a 200x100 view draws a 100 px
        // ring on the left.
        float size = Math.min(getWidth(), getHeight());
        bounds.set(half, half, size - half, size - half);
        ringPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        // The sweep starts at -90, the top, and clamps progress to max. For example, progress 30
        // of max 120 sweeps 360 × 30 / 120 = 90 degrees; progress 150 of 100 draws a full circle,
        // while the text still reads "150/100".
        if (max > 0 && progress > 0) {
            ringPaint.setColor(Color.parseColor("#FF9800"));
            canvas.drawArc(bounds, -90, 360f * Math.min(progress, max) / max, false, ringPaint);
        }
        // Shifting by half of descent plus ascent centres the text vertically on the ring's
        // middle.
        float baseline = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "/" + max, size / 2, baseline, textPaint);
    }
}
