/*
 * Turns a millisecond timestamp into a short label whose detail shrinks as the time gets older.
 * getFriendlyDateLabel tries each private helper in turn, newest range first: today's part-of-day
 * label, yesterday, a weekday of this week, a month-and-day in this year, then the full date. Each
 * helper tests only the start of its own range and returns null for earlier times, so the order of
 * the cascade keeps a wider range from claiming a more recent time. Every boundary comes from
 * Calendar.getInstance(), so it follows the default time zone at the moment of the call.
 */
package com.garlanix.tg.ent.common.utils;

import com.garlanix.tg.ent.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateLabelFormatter {
    private static final String TAG = "t0";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to 0 and Saturday (7) maps to
     * 6. The strings are resolved once, when the class is initialised, and are not refreshed
     * afterwards.
     */
    private static String[] WEEKDAY_NAMES = new String[] {ResourceUtils.getString(R.string.Sun),
                                                          ResourceUtils.getString(R.string.Mon),
                                                          ResourceUtils.getString(R.string.Tues),
                                                          ResourceUtils.getString(R.string.Wed),
                                                          ResourceUtils.getString(R.string.Thur),
                                                          ResourceUtils.getString(R.string.Fri),
                                                          ResourceUtils.getString(R.string.Sat)};

    /**
     * This is the fallback for any time the other helpers reject, so it never returns null; a new
     * SimpleDateFormat is built on each call.
     */
    private static String getFullDateLabel(long timeMillis, boolean includeTime) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(timeMillis);
        DateFormat sdf = includeTime ? new SimpleDateFormat("yyyy年M月d日 HH:mm") : new SimpleDateFormat("yyyy年M月d日");
        return sdf.format(now.getTime());

    }

    private static String getThisYearDateLabel(long timeMillis, boolean includeTime) {
        Calendar todayBegin = Calendar.getInstance();
        // With a lenient Calendar, January with day 0 rolls back to 31 December of the previous
        // year; the add of one day below then lands on 1 January 00:00:00.000 of the current year.
        todayBegin.set(Calendar.MONTH, 0);
        todayBegin.set(Calendar.DATE, 0);
        todayBegin.set(Calendar.HOUR_OF_DAY, 0);
        todayBegin.set(Calendar.MINUTE, 0);
        todayBegin.set(Calendar.SECOND, 0);
        todayBegin.set(Calendar.MILLISECOND, 0);
        todayBegin.add(Calendar.DATE, 1);
        long todayBeginTime = todayBegin.getTimeInMillis();
        if (timeMillis >= todayBeginTime) {
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(timeMillis);
            DateFormat sdf = includeTime ? new SimpleDateFormat("M月d日 HH:mm") : new SimpleDateFormat("M月d日");
            return sdf.format(now.getTime());
        } else {
            return null;
        }
    }

    /**
     * Tests only that the time is on or after yesterday's midnight, so by itself it also accepts
     * today; it gives a true "yesterday" only because getFriendlyDateLabel has already tried
     * getTimeOfDayLabel.
     */
    private static String getYesterdayLabel(long timeMillis, boolean includeTime) {
        Calendar yesterdayBegin = Calendar.getInstance();
        yesterdayBegin.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayBegin.set(Calendar.MINUTE, 0);
        yesterdayBegin.set(Calendar.SECOND, 0);
        yesterdayBegin.set(Calendar.MILLISECOND, 0);
        // Midnight is set first and then one day is subtracted, so the result is yesterday's
        // midnight even across a month or year boundary.
        yesterdayBegin.add(Calendar.DATE, -1);
        long yesterdayBeginTime = yesterdayBegin.getTimeInMillis();
        if (timeMillis >= yesterdayBeginTime) {
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(timeMillis);
            String label = ResourceUtils.getString(R.string.yesterday);
            if (includeTime) {
                DateFormat sdf = new SimpleDateFormat("HH:mm");
                return label + " " + sdf.format(now.getTime());
            } else {
                return label;
            }
        } else {
            return null;
        }
    }

    /**
     * Accepts any time from today's midnight on, including later days, and always appends the time
     * as HH:mm.
     */
    private static String getTimeOfDayLabel(long timeMillis) {
        Calendar todayBegin = Calendar.getInstance();
        todayBegin.set(Calendar.HOUR_OF_DAY, 0);
        todayBegin.set(Calendar.MINUTE, 0);
        todayBegin.set(Calendar.SECOND, 0);
        todayBegin.set(Calendar.MILLISECOND, 0);
        long todayBeginTime = todayBegin.getTimeInMillis();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(timeMillis);
        if (timeMillis >= todayBeginTime) {
            int hour = now.get(Calendar.HOUR_OF_DAY);
            String label;
            // Hour bands: 0 to 5, 6 to 8, 9 to 12, 13 to 18, then 19 to 23. For example, 12:40
            // falls in the third band and 18:59 falls in the fourth.
            if (hour <= 5) {
                label = ResourceUtils.getString(R.string.early_morning);
            } else if (hour <= 8) {
                label = ResourceUtils.getString(R.string.morning);
            } else if (hour <= 12) {
                label = ResourceUtils.getString(R.string.later_morning);
            } else if (hour <= 18) {
                label = ResourceUtils.getString(R.string.afternoon);
            } else {
                label = ResourceUtils.getString(R.string.evening);
            }

            DateFormat sdf = new SimpleDateFormat("HH:mm");
            return label + " " + sdf.format(now.getTime());
        } else {
            return null;
        }
    }

    /**
     * Tests only that the time is on or after this week's Sunday midnight, so it relies on today
     * and yesterday having been tried already.
     */
    private static String getWeekdayLabel(long timeMillis, boolean includeTime) {
        Calendar weekStart = Calendar.getInstance();
        weekStart.set(Calendar.HOUR_OF_DAY, 0);
        weekStart.set(Calendar.MINUTE, 0);
        weekStart.set(Calendar.SECOND, 0);
        weekStart.set(Calendar.MILLISECOND, 0);
        // Moves back to the Sunday of the current week: on a Wednesday, DAY_OF_WEEK is 4, so the
        // calendar moves 1 minus 4, which is back 3 days; on a Sunday it stays put.
        weekStart.add(Calendar.DATE, Calendar.SUNDAY - weekStart.get(Calendar.DAY_OF_WEEK));
        if (timeMillis >= weekStart.getTimeInMillis()) {
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(timeMillis);
            String label = WEEKDAY_NAMES[now.get(Calendar.DAY_OF_WEEK) - 1];
            if (includeTime) {
                DateFormat sdf = new SimpleDateFormat("HH:mm");
                return label + " " + sdf.format(now.getTime());
            } else {
                return label;
            }
        } else {
            return null;
        }
    }

    /**
     * A null from one helper passes the time on to the next, wider one. For example, a time of two
     * days ago on a Saturday fails the today and yesterday checks and gets the weekday name plus
     * HH:mm.
     */
    public static String getFriendlyDateLabel(long timeMillis) {
        String label = getTimeOfDayLabel(timeMillis);
        if (label == null) {
            label = getYesterdayLabel(timeMillis, true);
        }
        if (label == null) {
            label = getWeekdayLabel(timeMillis, true);
        }
        if (label == null) {
            label = getThisYearDateLabel(timeMillis, true);
        }
        if (label == null) {
            label = getFullDateLabel(timeMillis, true);
        }
        return label;
    }

}
