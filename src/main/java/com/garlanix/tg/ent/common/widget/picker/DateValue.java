/*
 * Mutable holder of a date and optional time that DatePickerPopup reads for its bounds and initial
 * selection. Month counts from 1, matching the month column's 1..12 range.
 */
package com.garlanix.tg.ent.common.widget.picker;

public class DateValue {
    private int year;
    private int month;/**从1开始*/
    private int day;
    private int hour;
    private int minute;

    /**
     * Hour and minute stay 0 with this constructor, as in the Builder's default bounds.
     */
    public DateValue(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public DateValue(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
