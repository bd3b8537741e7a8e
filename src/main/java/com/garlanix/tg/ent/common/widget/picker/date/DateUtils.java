/*
 * Turns a date string or epoch milliseconds into a DateValue for the date picker, and gives the
 * day count of a month. The DateValue holds the year, a 1-based month, the day, the hour and the
 * minute, read from a default-zone Calendar. An empty string falls back to the current time.
 */
package com.garlanix.tg.ent.common.widget.picker.date;

import android.text.TextUtils;

import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.widget.picker.DateValue;

import java.util.Calendar;

public class DateUtils {

    private DateUtils() {
    }

    /**
     * Month is 1-based, and any unlisted value, 0 and 13 included, yields 30. For February, 2024
     * and 2000 give 29, while 1900 gives 28 because it divides by 100 but not by 400.
     */
    public static int getDaysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                if (((year % 4) == 0 && ((year % 100) != 0))
                        || (year % 400) == 0) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                return 30;
        }
    }

    public static DateValue fromString(String value, String outFormat) {
        if (TextUtils.isEmpty(value)) {
            return fromMillis(System.currentTimeMillis());
        }
        return fromMillis(DateTimeUtils.parseDateToMillis(value, outFormat));
    }

    public static DateValue fromMillis(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar months run from 0 to 11, so the +1 matches the 1-based months of
        // getDaysInMonth.
        return new DateValue(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
        );
    }
}
