/*
 * Draws a pager tab title as centred text that can be partly repainted in a second colour, for a
 * MagicIndicator common navigator. The navigator reports scroll progress through onLeave and
 * onEnter, which store a clip side and fraction and then invalidate. onDraw paints the whole text
 * in textColor and repaints the clipped strip in clipColor. Text bounds are refreshed only in
 * onMeasure, so setText and setTextSize request layout while the colour setters just invalidate.
 * The getContent methods expose the text box so the indicator can size itself to the text.
 */
package com.garlanix.tg.ent.ui.face.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * <p> 考勤导航标题试图
 */
public class AttendPageTitleView extends View implements IMeasurablePagerTitleView {
    private int textSize;
    private int horizontalPadding;
    private int textColor, clipColor;
    private Paint textPaint;
    /**
     * Fraction of the view width, 0 to 1, painted in clipColor; clipLeft chooses whether the strip
     * grows from the left or the right edge.
     */
    private float clipProgress;
    private boolean clipLeft;
    private String text;
    /**
     * Reused bounds of the current text, filled by updateTextBounds during measure and read by
     * drawing, measuring and the content getters.
     */
    private Rect textBounds = new Rect();

    private void initPaint(Context context) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        // Same padding on both sides, which measureWidth adds around the text; there is no
        // vertical padding.
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
    }

    /**
     * 更新文字绘制范围
     */
    private void updateTextBounds() {
        // A null text yields a length of 0, so bounds are computed for an empty range.
        textPaint.getTextBounds(text, 0, text == null ? 0 : text.length(), textBounds);
    }

    public AttendPageTitleView(Context context) {
        // Defaults are 13dp text and 20dp horizontal padding, converted to pixels.
        this(context, UIUtil.dip2px(context, 13.0),
                UIUtil.dip2px(context, 20.0));
        initPaint(context);
    }

    public AttendPageTitleView(Context context, int textSize, int horizontalPadding) {
        super(context);
        this.textSize = textSize;
        this.horizontalPadding = horizontalPadding;
        initPaint(context);
    }


    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // With leavePercent 0.3 on a 100px-wide title scrolling left to right, the left 30px are
        // repainted in clipColor; at 1.0 the whole title is in clipColor.
        clipLeft = leftToRight;
        clipProgress = leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Entering mirrors leaving: progress is 1 minus enterPercent, taken from the opposite
        // side, so at enterPercent 1.0 the strip is empty and only textColor shows.
        clipLeft = !leftToRight;
        clipProgress = 1 - enterPercent;
        invalidate();
    }

    @Override
    public int getContentLeft() {
        // Horizontal extent is the text width centred on the view, in parent coordinates via
        // getLeft.
        int contentWidth = textBounds.width();
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        // Vertical extent uses the font's full top-to-bottom height centred in the view, measured
        // from the view's own top rather than the parent's.
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float contentWidth = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentWidth / 2);
    }

    @Override
    public int getContentRight() {
        int contentWidth = textBounds.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float contentWidth = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentWidth / 2);
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    public int getClipColor() {
        return clipColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = (getWidth() - textBounds.width()) / 2;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // This baseline centres the font box: FontMetrics.top is negative, so with height 60, top
        // -15 and bottom 4 the baseline is (60 - 4 + 15) / 2 = 35.
        int y = (int) ((getHeight() - metrics.bottom - metrics.top) / 2);
        textPaint.setColor(textColor);
        canvas.drawText(text, x, y, textPaint);
        // Saving before clipping lets restore remove the clip; the second draw at the same
        // position shows clipColor only inside the strip.
        canvas.save();
        if (clipLeft) {
            canvas.clipRect(0, 0, getWidth() * clipProgress, getHeight());
        } else {
            canvas.clipRect(getWidth() * (1 - clipProgress), 0, getWidth(), getHeight());
        }
        textPaint.setColor(clipColor);
        canvas.drawText(text, x, y, textPaint);
        canvas.restore();
    }

    private int measureWidth(int widthMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST gives text width plus padding, capped by the parent's limit: 52px of
                // text with 20px padding on each side gives 92px unless the limit is smaller.
                size = Math.min(textBounds.width() + getPaddingLeft() + getPaddingRight(), size);
                break;
            case MeasureSpec.UNSPECIFIED:
                size = textBounds.width() + getPaddingLeft() + getPaddingRight();
                break;
        }
        return size;
    }

    private int measureHeight(int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                // Height uses the tight text bounds plus vertical padding, which is zero here, not
                // the font metrics used when drawing.
                size = Math.min(textBounds.height() + getPaddingTop() + getPaddingBottom(), size);
                break;
            case MeasureSpec.UNSPECIFIED:
                size = textBounds.height() + getPaddingTop() + getPaddingBottom();
                break;
        }
        return size;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bounds must be refreshed before measuring because both measure helpers read them.
        updateTextBounds();
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        requestLayout();
    }
}
