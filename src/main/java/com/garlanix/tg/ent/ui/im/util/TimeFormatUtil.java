/*
 * Turns a timestamp in seconds into a short Chinese label relative to now: time of day for today,
 * 昨天 for yesterday, month and day for earlier this year, full date for older dates, and an empty
 * string for 0. The Long and long overloads differ: the Long one shows only the date after 23:59
 * today, while the long one shows the date for anything not before now and adds the time to older
 * dates. Java picks the overload by the argument's static type.
 */
package com.garlanix.tg.ent.ui.im.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * times 表示秒级时间戳
 */
public class TimeFormatUtil {

    private TimeFormatUtil() {
    }

    public static String formatDate(Long times) {
        // Compares after unboxing, so a null Long throws here.
        if (times == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times * 1000);
        Date date = calendar.getTime();
        Calendar todayStart = Calendar.getInstance();
        // Moves the current moment to 23:59 today, keeping the current seconds, so only stamps
        // later than that take the full-date branch.
        todayStart.set(Calendar.HOUR_OF_DAY, 23);
        todayStart.set(Calendar.MINUTE, 59);
        if (todayStart.before(calendar)){
            return new SimpleDateFormat("yyyy年MM月dd日").format(date);
        }
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        if (todayStart.before(calendar)) { // today
            return new SimpleDateFormat("HH:mm").format(date);
        }
        // Example: at 10:00 on 5 March this marker becomes 4 March 00:00, so a stamp at 20:00 on 4
        // March yields 昨天.
        todayStart.add(Calendar.DAY_OF_MONTH, -1);
        if (todayStart.before(calendar)) {
            return "昨天";
        }
        // With the marker at the first day of January, any stamp after midnight that day gets
        // month and day without the year.
        todayStart.set(Calendar.DAY_OF_MONTH, 1);
        todayStart.set(Calendar.MONTH, 0); // 新年第一天
        if (todayStart.before(calendar)) {
            return new SimpleDateFormat("M月d日").format(date);
        }
        return new SimpleDateFormat("yyyy年MM月dd日").format(date);
    }

    public static String formatDate(long times) {
        if (times == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times * 1000);
        Date date = calendar.getTime();
        Calendar todayStart = Calendar.getInstance();

        // Here the cutoff is now itself, so a stamp equal to or later than the current moment gets
        // the full date.
        if(!todayStart.after(calendar)) {
            return new SimpleDateFormat("yyyy年MM月dd日").format(date);
        }

        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        if (todayStart.before(calendar)) { // today
            return new SimpleDateFormat("HH:mm").format(date);
        }
        todayStart.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = "昨天";
        if (todayStart.before(calendar)) {
            new SimpleDateFormat("HH:mm");
            return yesterday;
        }
        todayStart.set(Calendar.DAY_OF_MONTH, 1);
        todayStart.set(Calendar.MONTH, 0); // 新年第一天
        if (todayStart.before(calendar)) {
            return new SimpleDateFormat("M月d日 HH:mm").format(date);
        }
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(date);
    }
}
