/*
 * Holds one time range on the time shaft with an integer type, keeping both the raw millisecond
 * bounds and Calendar objects built from them in the constructor with the default time zone and
 * locale. The Calendars are derived only once, there: setStartTime and setEndTime change the long
 * fields alone. A caller that moves a bound and later reads the Calendar must also call the
 * matching Calendar setter.
 */
package com.garlanix.tg.ent.ui.surveillance.widget.timeshaftbar;

import java.util.Calendar;

public class TimeShaftItem {
    private long startTime;
    private long endTime;
    private int type;

    private Calendar startCalendar;
    private Calendar endCalendar;

    public TimeShaftItem(long start, long end, int type) {
        this.startTime = start;
        this.endTime = end;

        startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(this.startTime);

        endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(this.endTime);

        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getType() {
        return type;
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public Calendar getEndCalendar() {
        return endCalendar;
    }

    public void setStartCalendar(Calendar startCalendar) {
        this.startCalendar = startCalendar;
    }

    public void setEndCalendar(Calendar endCalendar) {
        this.endCalendar = endCalendar;
    }
}
