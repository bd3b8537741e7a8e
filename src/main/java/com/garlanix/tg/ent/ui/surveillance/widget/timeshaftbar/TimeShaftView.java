/*
 * Contract for a time-shaft display: register a layout listener, clear it, set the play position
 * as a Calendar, and hand it the TimeShaftItem ranges.
 */
package com.garlanix.tg.ent.ui.surveillance.widget.timeshaftbar;

import java.util.ArrayList;
import java.util.Calendar;

public interface TimeShaftView {
    void setTimerShaftLayoutListener(TimerShaftBar.TimeShaftLayoutListener timeShaftLayoutListener);
    void clear();
    void setPlayCalendar(Calendar calendar);
    void setTimeShaftItems(ArrayList<TimeShaftItem> timeShaftItems);
}
