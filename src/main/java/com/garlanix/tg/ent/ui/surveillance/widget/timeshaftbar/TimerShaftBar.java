/*
 * Custom View drawing one day of recordings as a horizontal bar spanning midnight to midnight.
 * Recording segments come in through setTimeShaftItems, the play position through setPlayCalendar,
 * and both map to x by their share of the day. Touch input moves the marker directly; while a
 * finger is down, position updates from outside are ignored, and on release the chosen time goes
 * to the listener only if startPlay has been called. clear resets segments, marker and the playing
 * flag together.
 */
package com.garlanix.tg.ent.ui.surveillance.widget.timeshaftbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The playback day as a bar of 24 hours: the recorded segments are filled, a line marks the time
 * being played. Dragging moves the line; letting go hands the chosen time to the listener.
 */
public class TimerShaftBar extends View implements TimeShaftView {

    public interface TimeShaftLayoutListener {
        void onDragStart();

        void onTimeSelected(Calendar calendar);
    }

    /**
     * 86,400,000 ms; one pixel covers DAY_MILLIS divided by the view width.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Paint backgroundPaint = new Paint();
    private final Paint recordPaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copied from the caller's list, so later changes to that list do not affect the bar.
     */
    private final ArrayList<TimeShaftItem> items = new ArrayList<>();
    private TimeShaftLayoutListener listener;
    private Calendar playCalendar;
    /**
     * Set by startPlay and reset only by clear; until then a release moves the marker but notifies
     * nobody.
     */
    private boolean playing;
    /**
     * True between a down and an up or cancel on the bar.
     */
    private boolean dragging;

    public TimerShaftBar(Context context) {
        this(context, null);
    }

    public TimerShaftBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.parseColor("#EEEEEE"));
        recordPaint.setColor(Color.parseColor("#8DC6F5"));
        markerPaint.setColor(Color.parseColor("#F5222D"));
        // The line width follows screen density: 3 dp at density 2 is 6 pixels.
        markerPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setTimerShaftLayoutListener(TimeShaftLayoutListener timeShaftLayoutListener) {
        this.listener = timeShaftLayoutListener;
    }

    @Override
    public void clear() {
        items.clear();
        playCalendar = null;
        playing = false;
        invalidate();
    }

    @Override
    public void setPlayCalendar(Calendar calendar) {
        // While the user drags, player updates are dropped so the marker stays under the finger.
        if (!dragging) {
            playCalendar = calendar;
            invalidate();
        }
    }

    @Override
    public void setTimeShaftItems(ArrayList<TimeShaftItem> timeShaftItems) {
        items.clear();
        // A null list is treated like an empty one.
        if (timeShaftItems != null) {
            items.addAll(timeShaftItems);
        }
        // With no play time yet, the first segment's start becomes the marker and sets the day
        // shown.
        if (playCalendar == null && !items.isEmpty()) {
            playCalendar = items.get(0).getStartCalendar();
        }
        invalidate();
    }

    public void startPlay() {
        playing = true;
        invalidate();
    }

    /** Start of the day shown: the day of the play time, or of the first segment. */
    private long dayStart() {
        // Cloned so moving the copy to midnight does not change playCalendar or the segment's
        // start.
        Calendar day = (Calendar) (playCalendar != null ? playCalendar
                : !items.isEmpty() ? items.get(0).getStartCalendar() : Calendar.getInstance()).clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    private float xOf(long time, long start) {
        // For example, on a 1080-pixel-wide bar, 12:00 is 43,200,000 ms after start, giving x =
        // 43,200,000 × 1080 / 86,400,000 = 540.
        return (time - start) * (float) getWidth() / DAY_MILLIS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long start = dayStart();
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        for (TimeShaftItem item : items) {
            canvas.drawRect(xOf(item.getStartTime(), start), 0, xOf(item.getEndTime(), start), getHeight(), recordPaint);
        }
        if (playCalendar != null) {
            float x = xOf(playCalendar.getTimeInMillis(), start);
            canvas.drawLine(x, 0, x, getHeight(), markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        long start = dayStart();
        // The touch x is clamped to the bar, so dragging past either end picks 00:00 or the end of
        // the day.
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        Calendar chosen = Calendar.getInstance();
        // Max(1, width) avoids dividing by zero before layout; at x = 270 on a 1080-pixel bar the
        // time is 0.25 × 86,400,000 ms after midnight, 06:00.
        chosen.setTimeInMillis(start + (long) (x / Math.max(1, getWidth()) * DAY_MILLIS));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (listener != null) listener.onDragStart();
                playCalendar = chosen;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                playCalendar = chosen;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                playCalendar = chosen;
                invalidate();
                // The marker still moves when not playing, but only a playing bar reports the
                // time.
                if (listener != null && playing) listener.onTimeSelected(chosen);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
