/*
 * Answers month-length and weekday questions and steps a date by one day, each time with a fresh
 * default-zone Calendar whose fields are set and then one read back. Month lengths set day 1 and
 * roll back one day, while the date helpers use add, which carries across months and years, and
 * format the result with DateTimeUtils.
 */
package com.garlanix.tg.ent.common.utils;

import java.util.Calendar;

public class CalendarUtils {
    /**
     * 获取当前月份的天数
     */
    public static int getDaysInCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll wraps within the month without changing it, so day 1 rolled by -1 becomes 30 in
        // April or 29 in a leap-year February.
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return calendar.get(Calendar.DATE);
    }

    /**
     * 获取某年某月的第一天是星期几
     */

    public static int getFirstWeekdayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // month is zero-based here (January is 0), unlike getDaysInMonth and the date helpers,
        // which take 1 to 12 and subtract one.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, 1);
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getFirstWeekdayOfCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 得到某年某月的天数
     */
    public static
    int getDaysInMonth(int year, int iMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, iMonth - 1);
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return calendar.get(Calendar.DATE);
    }

    /**
     * 当前月份最后一天是星期几
     */

    public static int getWeekdayOfLastDayOfCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, getDaysInCurrentMonth());
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static String getNextDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH,month-1);
        calendar.set(Calendar.DATE, day);
        // add carries into month and year: year Y, month 12, day 31 gives (Y+1)-01-01.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return DateTimeUtils.formatTime(calendar.getTimeInMillis(),"yyyy-MM-dd");
    }

    public static String getPreviousDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH,month-1);
        calendar.set(Calendar.DATE, day);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return DateTimeUtils.formatTime(calendar.getTimeInMillis(),"yyyy-MM-dd");
    }

}
