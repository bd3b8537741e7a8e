/*
 * Shows a year, month and optional day picker inside a CommonAlertDialog and reports the chosen
 * values to callbacks. Callers set the title, button texts, listeners and setShowDay, then call
 * create(). show() depends on create() having run, because it uses the dialog field that create()
 * assigns; dismiss() does nothing before then. create() fills the pickers from the current date
 * and wires listeners that keep the day range consistent with the selected month and year. The
 * daysInMonth table is state shared by create(), those listeners and updateDayPicker().
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.picker.date.DateUtils;

import java.util.Calendar;

/**
 * 日期选择对话框
 */

public class DateSelectDialog {
    private Context context;
    private NumberPicker dayPicker;
    /**
     * Read only in create(); changing it afterwards does not affect a dialog that is already
     * built.
     */
    private boolean showDay = false;
    private String title = "";
    private String positiveText = "";
    private String negativeText = "";
    private DateSelectDialog.OnDateSelectListener positiveListener, negativeListener;
    private CommonAlertDialog dialog;

    /**
     * Indexed by the 0-based month picker value. Entry 1 (February) is set in create() and
     * rewritten by the year listener.
     */
    int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * Holds the labels 1 to 31 for the initial day range. Only the first daysInMonth entries are
     * reachable, because the picker's max value limits the range.
     */
    String[] dayStrings = new String[31];

    public DateSelectDialog(Context context) {
        this.context = context;
    }

    public DateSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * If the listener is null, create() gives the builder no positive button, so CommonAlertDialog
     * hides it.
     */
    public DateSelectDialog setPositiveButton(String positiveText, OnDateSelectListener listener) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
        return this;
    }



    public void show(){
        // Requires create() first; dialog is null until then.
        dialog.show();
    }

    public DateSelectDialog setShowDay(boolean show) {
        this.showDay = show;
        return this;
    }

    public DateSelectDialog setNegativeButton(String negativeText, OnDateSelectListener listener) {
        this.negativeText = negativeText;
        this.negativeListener = listener;
        return this;
    }

    public CommonAlertDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_date_select_picker, null);

        NumberPicker yearPicker = view.findViewById(R.id.np_year);
        NumberPicker monthPicker = view.findViewById(R.id.np_month);
        dayPicker = view.findViewById(R.id.np_day);

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        // February's length is computed for the current year, so the initial day range is right
        // before any year change.
        daysInMonth[1] = DateUtils.getDaysInMonth(currentYear, 2);

        // Picker index i stands for minYear + i. Index 0 is 1970, and the last index, currentYear
        // - 1970, is the current year.
        int minYear = 1970;

        int yearDisNum = currentYear - minYear + 1;
        String[] years = new String[yearDisNum];
        for (int i = 0; i < yearDisNum; i++) {
            years[i] = (minYear + i) + "";
        }

        // The labels are set before the range because the picker indexes into this array.
        yearPicker.setDisplayedValues(years);
        yearPicker.setMinValue(0);
        yearPicker.setMaxValue(yearDisNum - 1);
        yearPicker.setValue(years.length - 1);
        // Wrapping is off so the wheel stops at both ends instead of cycling. Blocking descendant
        // focus keeps the picker's text field from taking focus and opening the keyboard.
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);


        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = (i + 1) + "";
        }
        monthPicker.setDisplayedValues(months);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(months.length - 1);
        // Calendar.MONTH is 0-based, which matches the picker index directly: index 0 shows "1".
        monthPicker.setValue(currentMonth);
        monthPicker.setWrapSelectorWheel(false);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        if (showDay) {
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            for (int i = 0; i < 31; i++) {
                dayStrings[i] = (i + 1) + "";
            }
            dayPicker.setDisplayedValues(dayStrings);
            dayPicker.setMinValue(0);
            // The max is the last 0-based day index for the current month, for example 29 for a
            // 30-day month. The value is currentDay - 1 because index 0 shows "1".
            dayPicker.setMaxValue(daysInMonth[currentMonth] - 1);
            dayPicker.setValue(currentDay - 1);
            dayPicker.setWrapSelectorWheel(false);
            dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

            // A year change matters only for February; the day range is then rebuilt for whichever
            // month is selected.
            yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                int year = yearPicker.getValue() + minYear;
                // Gregorian rule: 1900 gives 28 days and 2000 gives 29.
                daysInMonth[1] = DateUtils.getDaysInMonth(year, 2);
                updateDayPicker(monthPicker.getValue());
            });

            monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                int selectMonth = monthPicker.getValue();
                // Clamps the day before the range shrinks. With index 30 (the 31st) and a switch
                // to a 30-day month, 30 >= 30, so the day becomes 29.
                if (dayPicker.getValue() >= daysInMonth[selectMonth]) {
                    dayPicker.setValue(daysInMonth[selectMonth] - 1);
                }
                updateDayPicker(selectMonth);
            });

        }


        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context)
                .setContentView(view)
                .setTitle(title);

        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                // Month and day are the 0-based picker indexes (January is 0, the 1st is 0), and
                // day stays 0 when days are hidden. Only the year is converted to a calendar
                // value.
                SelectedDate selectedDate = new SelectedDate();
                selectedDate.setYear(yearPicker.getValue() + minYear);
                selectedDate.setMonth(monthPicker.getValue());

                if (showDay) {
                    selectedDate.setDay(dayPicker.getValue());
                }
                // The dialog passed in is the CommonAlertDialog, which dismisses itself after this
                // callback returns.
                positiveListener.onDateSelected(dialog, which, selectedDate);
            });
        }


        // Built the same way as the positive result, so both buttons report the current picker
        // state.
        if (negativeListener != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                SelectedDate selectedDate = new SelectedDate();
                selectedDate.setYear(yearPicker.getValue() + minYear);
                selectedDate.setMonth(monthPicker.getValue());

                if (showDay) {
                    selectedDate.setDay(dayPicker.getValue());
                }
                negativeListener.onDateSelected(dialog, which, selectedDate);
            });
        }

        // The picker view becomes the builder's content view because no message is set.
        dialog = builder.create();
        return dialog;
    }

    private void updateDayPicker(int month) {
        // Builds the labels 1 to n for the month's length, for example 29 entries for a leap-year
        // February.
        String[] days = new String[daysInMonth[month]];
        for (int j = 0; j < days.length; j++) {
            days[j] = (j + 1) + "";
        }
        // Displayed values are cleared before the range changes, so the picker never reads the old
        // array with a range that array does not cover, as when going from 28 to 31 days.
        dayPicker.setDisplayedValues(null);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(days.length - 1);
        dayPicker.setDisplayedValues(days);
    }

    /**
     * 关闭对话框
     */
    public void dismiss(){
        // Does nothing before create() or when the dialog is not showing.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }


    public interface OnDateSelectListener {
        /**
         * 监听函数
         */
        void onDateSelected(DialogInterface dialog, int which, SelectedDate selectedDate);
    }

    public static class SelectedDate {
        private int year;
        private int month;
        private int day;

        public int getDay() {
            return day;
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

        public void setMonth(int month) {
            this.month = month;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }

}
