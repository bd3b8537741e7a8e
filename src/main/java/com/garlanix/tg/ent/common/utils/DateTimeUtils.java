/*
 * Static helpers that format, parse and compare millisecond timestamps and that compute day, month
 * and year boundaries with Calendar and SimpleDateFormat, all in the default time zone and locale.
 * Parsing goes through parseDateToMillis, which on failure returns getMillisSinceStart, so the
 * mutable startTimeMillis affects results such as reformatDate and isBeforeThreePm. Formatting
 * goes through formatTime, which builds a new SimpleDateFormat on every call, so no formatter is
 * shared between threads. The relative-age helpers use two sets of period lengths: 31 and 372 days
 * in getTimeAgo, and 30 days in getRelativeTimeDescription.
 */
package com.garlanix.tg.ent.common.utils;

import com.garlanix.tg.ent.ui.orders.model.CustomTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

/**
 * @标题：日期时间处理
 */
public class DateTimeUtils {
    public static final long MINUTE_MILLIS = 60 * 1000;
    public static final long HOUR_MILLIS = 60 * 60 * 1000;
    public static final long DAY_MILLIS = HOUR_MILLIS * 24;
    /**
     * A "month" here is a fixed 30 days and a "year" a fixed 365 days; calendar months and leap
     * years are not taken into account.
     */
    public static final long MONTH_MILLIS = DAY_MILLIS * 30;
    public static final long YEAR_MILLIS = DAY_MILLIS * 365;
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_PATTERN_SHORT = "yyyy-MM-dd";
    public static final String DATETIME_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_SECONDS_PATTERN = "HH:mm:ss";
    public static final String YEAR_MONTH_PATTERN = "yyyy-MM";
    public static final String YEAR_PATTERN = "yyyy";
    public static final String TIME_PATTERN = "HH:mm";
    public static final String MONTH_DAY_TIME_PATTERN_CN = "MM月dd日 HH:mm";
    public static final String FULL_DATE_PATTERN_CN = "yyyy年MM月dd日";
    public static final String MONTH_DAY_PATTERN = "MM-dd";
    public static final String MONTH_DAY_PATTERN_CN = "MM月dd日";
    public static final String MONTH_DAY_HOUR_PATTERN_CN = "MM月dd日 HH";
    public static final String DATE_HOUR_PATTERN = "yyyy-MM-dd HH";
    public static final String DOT_DATE_PATTERN = "yyyy.MM.dd";
    public static final String DOT_DATETIME_PATTERN = "yyyy.MM.dd HH:mm:ss";
    public static final String TIME_MINUTE_PATTERN = "HH:mm";
    /**
     * Read only by getMillisSinceStart. It stays 0 until code assigns it, and while it is 0 that
     * method returns the plain current epoch time.
     */
    public static long startTimeMillis;
    private static final long ONE_MINUTE_MILLIS = 60 * 1000;
    private static final long ONE_HOUR_MILLIS = ONE_MINUTE_MILLIS * 60;
    private static final long ONE_DAY_MILLIS = ONE_HOUR_MILLIS * 24;
    /**
     * getTimeAgo uses 31 days as a month and 372 days (12 times 31) as a year, which differs from
     * MONTH_MILLIS and YEAR_MILLIS above.
     */
    private static final long THIRTY_ONE_DAYS_MILLIS = ONE_DAY_MILLIS * 31;
    private static final long THREE_HUNDRED_SEVENTY_TWO_DAYS_MILLIS = ONE_DAY_MILLIS * 372;

    private static final String TAG = "s0";

    /**
     * 获取格式化的时间 格式可自定义
     * @return
     */
    public static String formatNow(String pattern) {
        return formatTime(System.currentTimeMillis(), pattern);
    }

    /**
     * Returns the milliseconds elapsed since {@link #startTimeMillis}.
     *
     * @return the current time minus {@link #startTimeMillis}
     */
    public static long getMillisSinceStart() {
        return System.currentTimeMillis() - startTimeMillis;
    }

    /**
     * 获取 时间刻度的中文描述
     * @param timeMillis
     * @return
     */
    public static String getTimeAgo(long timeMillis) {
        // A time in the future gives a negative interval, which fails every check and reaches the
        // final branch.
        long interval = new Date().getTime() - timeMillis;
        // Each check is strict and the quotient is floored. For example, 40 days is over 31 days,
        // so 40/31 gives 1 month; exactly 24 hours is not over ONE_DAY_MILLIS, so it reports 24
        // hours.
        if (interval > THREE_HUNDRED_SEVENTY_TWO_DAYS_MILLIS) {
            long n = interval / THREE_HUNDRED_SEVENTY_TWO_DAYS_MILLIS;
            return n + "年前";
        } else if (interval > THIRTY_ONE_DAYS_MILLIS) {
            long n = interval / THIRTY_ONE_DAYS_MILLIS;
            return n + "个月前";
        } else if (interval > ONE_DAY_MILLIS) {
            long n = interval / ONE_DAY_MILLIS;
            return n + "天前";
        } else if (interval > ONE_HOUR_MILLIS) {
            long n = interval / ONE_HOUR_MILLIS;
            return n + "个小时前";
        } else if (interval > ONE_MINUTE_MILLIS) {
            long n = interval / ONE_MINUTE_MILLIS;
            return n + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 某天是星期几<br/>
     *
     * @param timeMillis 从1970年1月1日起的时间毫秒数
     * @return 星期
     */
    public static String getWeekdayName(long timeMillis) {
        Date date = new Date(timeMillis);
        final String[] chineseWeeks = new String[]{"周日", "周一", "周二", "周三",
                "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayForWeek = 0;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the index runs from 0 to 6 and lines up with
        // the array, which starts on Sunday.
        if (calendar.get(Calendar.DAY_OF_WEEK) - 1 >= 0) {
            dayForWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return chineseWeeks[dayForWeek];
    }

    /**
     * 格式化时间为 mm月dd日 HH:mm
     * @param currentTime
     * @return
     */
    public static String formatMonthDayTime(long currentTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(currentTime);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        // Month and day are not zero-padded, hour and minute are, so 3 March 09:05 becomes "3月3日 09:05".
        return month + "月" + day + "日" + " " + String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
    }

    /**
     * 获取今天开始时间
     * @return
     */
    public static Long getStartOfToday() {
        // Gives the same instant as getStartOfTodayMillis, but boxed as a Long.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime().getTime();
    }

    /**
     * 今天的开始时间 0:00:00
     * @return
     */
    public static long getStartOfTodayMillis() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 今天的结束时间 23:59:59
     * @return
     */
    public static long getEndOfTodayMillis() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MINUTE, 59);
        // Millisecond is set to 999, as in getEndOfTodayTime.
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTimeInMillis();
    }


    /**
     * Builds today's 15:00:00 as text and parses it back. "Now" is also formatted and re-parsed,
     * so it is cut to whole seconds; exactly 15:00:00.xxx already returns false.
     */
    public static boolean isBeforeThreePm()  {
        long threePmMillis = DateTimeUtils.parseDateToMillis(formatNow(DATE_PATTERN) + " 15:00:00", DATETIME_PATTERN);
        long nowMillis = DateTimeUtils.parseDateToMillis(DateTimeUtils.formatNow(DATETIME_PATTERN), DATETIME_PATTERN);
        return  threePmMillis > nowMillis;
    }

    /**
     * 多少天之前
     * @param n
     * @return
     */
    public static long getMillisDaysAgo(int n) {
        Calendar cal = Calendar.getInstance();
        // Moves by calendar days and keeps the current time of day, so across a daylight-saving
        // change the gap can differ from n times DAY_MILLIS. A negative n moves forward.
        cal.add(Calendar.DAY_OF_MONTH, 0 - n);
        return cal.getTimeInMillis();
    }
    /**
     * 多少天之后
     * @param n
     * @return
     */
    public static long getMillisDaysFromNow(int n) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, n);
        return cal.getTimeInMillis();
    }
    /**
     * 时间比较，参数顺序相反
     * @param fromMillis
     * @param toMillis
     * @return
     */
    public static int compareMillisReversed(long fromMillis, long toMillis) {
        // The arguments are swapped, so the result is positive when fromMillis is earlier than
        // toMillis.
        return compareMillis(toMillis, fromMillis);
    }

    /**
     * 格式化时间
     *
     * @param time
     * @param pattern DATETIME_MINUTE_PATTERN  DATETIME_PATTERN
     *                DATE_HOUR_PATTERN  TIME_PATTERN MONTH_DAY_TIME_PATTERN_CN
     * @return
     */
    public static String formatTime(Long time, String pattern) {
        // A null time gives null rather than a string; an invalid pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException.
        if (time == null){
            return null;
        }
        DateFormat format = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return format.format(cal.getTime());
    }

    /**
     * yyyy-MM-dd HH:mm
     *
     * @param time
     * @return
     */
    public static String formatDateTimeMinute(long time) {
        DateFormat sdf = new SimpleDateFormat(DATETIME_MINUTE_PATTERN);
        Date date = new Date(time);
        return sdf.format(date);
    }

    /**
     * 今年开始时间
     * @return
     */
    public static long getStartOfYear() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 重新格式化安全方式
     * @param src
     * @param formatSrc
     * @param formatDest
     * @return
     */
    public static String reformatDateSafe(String src, String formatSrc, String formatDest) {
        try {
            // Parsed here rather than through parseDateToMillis, which hands back the current time
            // for unparseable text: text that does not match formatSrc (or is empty or null)
            // gives "", as does an invalid pattern.
            return formatTime(new SimpleDateFormat(formatSrc).parse(src).getTime(), formatDest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间比较
     *
     * @param t1
     * @param t2
     * @return
     */
    public static int compareMillis(long t1, long t2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTimeInMillis(t1);
        cal2.setTimeInMillis(t2);
        // Compares the two instants, so the sign follows t1 minus t2: negative when t1 is earlier,
        // 0 when they are equal, positive when it is later.
        return cal1.compareTo(cal2);
    }


    /**
     * 获取今天的 结束时间
     * @return
     */
    public static Long getEndOfTodayTime() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        return todayEnd.getTime().getTime();
    }


    /**
     * 时间 格式化显示
     *
     * @param seconds 毫秒数
     * @return 时:分:秒
     */
    public static String formatDuration(int seconds) {
        // Although the parameter is named seconds, the value is milliseconds, as the division by
        // 1000 shows. Values of 0 or less, and values of a full day or more, give "00:00".
        if (0 >= seconds || seconds >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        seconds = seconds / 1000;
        int second = seconds % 60;
        int minute = seconds / 60 % 60;
        // Example: 3,725,000 ms is 3725 s, so hour 1, minute 2, second 5, giving "1:02:05"; 65,000
        // ms has no hours and gives "01:05".
        int hour = seconds / 3600;
        String formatText;
        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hour > 0) {
            formatText = formatter.format("%d:%02d:%02d", hour, minute, second).toString();
        } else {
            formatText = formatter.format("%02d:%02d", minute, second).toString();
        }
        return formatText;
    }

    /**
     * 格式化
     *
     * @param dateTime
     * @param pattern
     * @return
     */
    public static long parseDateToMillis(String dateTime, String pattern) {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable string does not throw; it returns the current time minus
            // startTimeMillis, so callers cannot tell a failure from a real result.
            return getMillisSinceStart();
        }
        return date.getTime();
    }

    /**
     * 获取当前月 天数
     *
     * @return
     */
    public static int getDaysInCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, 1);
        // roll changes only the day field without carrying into the month, so day 1 rolled back by
        // one wraps to the last day of the same month, for example 29 in a leap-year February.
        cal.roll(Calendar.DATE, -1);
        return cal.get(Calendar.DATE);
    }

    /**
     * 今年结束时间
     *
     * @return
     */
    public static long getEndOfYearMillis() {
        Calendar cal = Calendar.getInstance();
        // Month index 11 is December, so the result is 31 December 23:59:59.999 of the current
        // year.
        cal.set(Calendar.MONTH, 11);
        cal.set(Calendar.DATE, 31);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTimeInMillis();
    }



    public static String getRelativeTimeDescription(long timeMillis) {
        long now = System.currentTimeMillis();
        long diff = now - timeMillis;

        // Under an hour the minutes are floored, and 0 is shown as 1. For example, 90 minutes goes
        // to the next branch and shows 1 hour.
        if (diff < HOUR_MILLIS) {
            int minutes = (int) (diff / MINUTE_MILLIS);
            return String.format("%d分钟之前", minutes == 0 ? 1 : minutes);
        } else if (diff < DAY_MILLIS) {
            int hours = (int) (diff / HOUR_MILLIS);
            return String.format("%d小时之前", hours);
        } else if (diff < MONTH_MILLIS) {
            int days = (int) (diff / DAY_MILLIS);
            return String.format("%d天之前", days);
        } else {
            // From 30 days on, the relative wording stops and the month and day are shown without
            // a year.
            return formatTime(timeMillis, "MM月dd日");
        }
    }

    /**
     * 格式化自定义时间为 ：yyyy{split}MM{split}dd
     * @param time
     * @return
     */
    public static String formatCustomTime(CustomTime time, String split){
        // Month and day below 10 get a leading zero (3 becomes 03, while 11 stays 11); the year is
        // used as given.
        return time.getYear()+split+ (time.getMonth() < 10 ? "0" + time.getMonth() : time.getMonth())+split+(time.getDate() < 10? "0" + time.getDate():time.getDate());
    }

    /**
     * Unlike reformatDateSafe, unparseable input does not give "": it formats the fallback value
     * from parseDateToMillis.
     */
    public static String reformatDate(String src, String formatSrc, String formatDest){
        return formatTime(parseDateToMillis(src, formatSrc), formatDest);
    }

}
