/*
 * Holds the state of one calendar day: its date, a month-status code, start, in-progress and end
 * check flags, a today flag, and the day's start and end times as boxed Longs. Each setter stores
 * its value unchecked, so, for example, checking and checkEnd can both be true at once.
 */
package com.garlanix.tg.ent.ui.children.model;

/**
 * 用于标记当天是否点击了开始接送或者结束接送，是否正在接送，当月状态(是本月还是上月，或者下月)，是当天状态
 */
public class CheckDay {
    //日期
    private int date;
    //月份状态（上月，本月，下月）
    private int monthStatus;
    //开始点击
    private boolean checkStart;
    //是否正在点击，（正在接送）
    private boolean checking;
    //结束点击
    private boolean checkEnd;
    //是当天
    private boolean currentDay;
    //当天开始的时间
    private Long theDayStartMillis;
    //选择当天的结束时间
    private Long theDayEndMillis;

    public int getDate() {
        return date;
    }

    /**
     * A plain int code; this class defines no constants for its values and does no range check.
     */
    public int getMonthStatus() {
        return monthStatus;
    }

    /**
     * Both millis getters return a boxed Long that is null until set; assigning that result to a
     * long unboxes it and throws NullPointerException.
     */
    public Long getTheDayEndMillis() {
        return theDayEndMillis;
    }

    public Long getTheDayStartMillis() {
        return theDayStartMillis;
    }

    public boolean isCheckEnd() {
        return checkEnd;
    }

    public boolean isCheckStart() {
        return checkStart;
    }

    public boolean isChecking() {
        return checking;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCheckEnd(boolean checkEnd) {
        this.checkEnd = checkEnd;
    }

    public void setCheckStart(boolean checkStart) {
        this.checkStart = checkStart;
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setMonthStatus(int monthStatus) {
        this.monthStatus = monthStatus;
    }

    public void setTheDayEndMillis(Long theDayEndMillis) {
        this.theDayEndMillis = theDayEndMillis;
    }

    public void setTheDayStartMillis(Long theDayStartMillis) {
        this.theDayStartMillis = theDayStartMillis;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; a null millis value shows as the text null.
        return "CheckDay{" +
                "date=" + date +
                ", monthStatus=" + monthStatus +
                ", checkStart=" + checkStart +
                ", checking=" + checking +
                ", checkEnd=" + checkEnd +
                ", currentDay=" + currentDay +
                ", theDayStartMillis=" + theDayStartMillis +
                ", theDayEndMillis=" + theDayEndMillis +
                '}';
    }
}
