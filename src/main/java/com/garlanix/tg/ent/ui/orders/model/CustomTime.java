/*
 * Plain serializable holder of the five calendar fields a date-time picker produces; they are
 * filled through the constructor or setters and read back one by one or as a date string.
 */
package com.garlanix.tg.ent.ui.orders.model;

import java.io.Serializable;

/**
 * A date and time of day as the pickers hand it on: year, month (1-12), day of month, hour and
 * minute.
 */
public class CustomTime implements Serializable {
    private int year;
    private int month;
    private int date;
    private int hour;
    private int minute;

    /**
     * The no-argument form leaves every field at zero until setters fill them.
     */
    public CustomTime() {
    }

    public CustomTime(int year, int month, int date, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.hour = hour;
        this.minute = minute;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /** The date as yyyy-MM-dd. */
    public String getYYYYMMdd() {
        // No range check is made; month and day are zero-padded to two digits but the year is not,
        // so year 5, month 3, day 7 gives 5-03-07, and a default instance gives 0-00-00.
        return String.format("%d-%02d-%02d", year, month, date);
    }
}
