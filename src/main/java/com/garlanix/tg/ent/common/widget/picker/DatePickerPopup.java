/*
 * Shows a bottom popup of CommonPicker columns for picking either a date (year, month, day) or a
 * time (hour, minute), set up through Builder and reported to OnResultListener as text. Building
 * inflates the layout and creates the columns at once. show() then narrows each column's range and
 * sets the selected values. Columns are tagged with a TimeUnit and looked up by that tag. Turning
 * the year or month column recomputes the ranges below it, keeping month and day inside minDate
 * and maxDate. Confirming dismisses the popup and joins the zero-padded column values into one
 * string.
 */
package com.garlanix.tg.ent.common.widget.picker;

import static com.garlanix.tg.ent.common.widget.picker.DatePicker.H_M;
import static com.garlanix.tg.ent.common.widget.picker.DatePicker.Y_M_D;
import static com.garlanix.tg.ent.common.widget.picker.TimeUnit.DAY;
import static com.garlanix.tg.ent.common.widget.picker.TimeUnit.HOUR;
import static com.garlanix.tg.ent.common.widget.picker.TimeUnit.MINUTE;
import static com.garlanix.tg.ent.common.widget.picker.TimeUnit.MONTH;
import static com.garlanix.tg.ent.common.widget.picker.TimeUnit.YEAR;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.ent.common.widget.picker.date.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePickerPopup implements NumberPicker.OnValueChangeListener {
    private final DatePicker type;
    private final Activity activity;
    private final OnResultListener listener;
    private final CharSequence title;
    private final DateValue minDate;
    private final DateValue maxDate;
    private final DateValue currentDate;
    private final String unitPattern;
    private final String format;
    private PopupWindow popupWindow;
    /**
     * One unit label per column, appended to each shown number. All entries are null when no
     * usable unitPattern was given.
     */
    private String[] labels;
    /**
     * Columns in display order. A picker's index here is also the index of its label in labels.
     */
    private List<CommonPicker> pickers;
    private View contentView;

    /**
     * Y_M_D has three columns and H_M two; any other type yields -1.
     */
    private int getColumnCount() {
        int columnCount = -1;
        if (type == Y_M_D) {
            columnCount = 3;
        } else if (type == H_M) {
            columnCount = 2;
        }
        return columnCount;

    }

    private void initViews() {
        String[] candidate = null;
        // unitPattern holds the labels separated by a literal %s, so Y%sM%sD splits into Y, M, D
        // for Y_M_D. A pattern that yields a different count is ignored and every label stays
        // null. For example, %sY%sM%sD has a leading empty piece and so gives four pieces.
        if (!StringUtils.isEmpty(unitPattern)) {
            candidate = unitPattern.split("%s");
        }
        if (null == candidate || candidate.length != getColumnCount()) {
            labels = new String[getColumnCount()];
        } else {
            labels = candidate;
        }
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_date_picker, null);
        TextView titleText = contentView.findViewById(R.id.txt_title);
        titleText.setText(title);
        // Reads each column's value in column order and pads single digits to two, so 2024, 3, 7
        // become 2024, 03, 07. With no format these are joined with - into 2024-03-07. Otherwise
        // they are passed as arguments to format, so %s/%s/%s gives 2024/03/07. Unit labels never
        // appear in the result.
        contentView.findViewById(R.id.txt_age_ensure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                String[] result = new String[pickers.size()];
                for (int i = 0; i < pickers.size(); i++) {
                    int value = pickers.get(i).getValue();
                    String valueStr = value < 10 ? ("0" + value) : (value + "");
                    result[i] = valueStr;
                }
                String str = "";
                if (StringUtils.isEmpty(format)) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < result.length; i++) {
                        builder.append(result[i]).append("-");
                    }
                    str = builder.toString();
                    str = str.substring(0, str.length() - 1);
                } else {
                    str = String.format(format, result);
                }
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                listener.onResult(str);
            }
        });
        addPickers((LinearLayout) contentView.findViewById(R.id.ll_picker_container));
    }

    /**
     * Handles the year first so its month range is set, then the selected month fixes the day
     * range, and only then sets values, so each value lands in an already narrowed range. In H_M
     * mode, the range and value calls for year, month and day find no column with that tag and
     * return without change. The window is created once and reused.
     */
    public void show() {
        if (popupWindow == null) {
            popupWindow = PopupWindowFactory.createPopupWindow(activity, contentView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        }
        onYearChanged(currentDate.getYear());
        onMonthChanged(currentDate.getMonth());
        setPickerValue(YEAR, currentDate.getYear());
        setPickerValue(MONTH, currentDate.getMonth());
        setPickerValue(DAY, currentDate.getDay());
        setPickerValue(HOUR, currentDate.getHour());
        setPickerValue(MINUTE, currentDate.getMinute());
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * The tag tells which column moved. NumberPicker calls this after it already holds newVal,
     * which onMonthChanged relies on when it reads the year column. Day, hour and minute changes
     * bound nothing else.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        TimeUnit unit = (TimeUnit) picker.getTag();
        if (unit == YEAR) {
            onYearChanged(newVal);
        } else if (unit == MONTH) {
            onMonthChanged(newVal);
        }
    }

    /**
     * Sets the day range for newMonth in the year shown by the year column. The range starts at
     * minDate's day only in minDate's year and month, and ends at maxDate's day only in maxDate's
     * year and month. Otherwise it runs from 1 to the month length from DateUtils. E.g. with min
     * 2020-05-10 and max 2024-02-20, month 5 of 2020 gives 10 up to the month length, and month 2
     * of 2024 gives 1..20.
     */
    private void onMonthChanged(int newMonth) {
        Calendar tempCal = Calendar.getInstance();
        int curYear = getPickerValue(YEAR);
        tempCal.set(Calendar.YEAR, curYear);
        tempCal.set(Calendar.MONTH, newMonth);
        tempCal.set(Calendar.DAY_OF_MONTH, 1);
        if (curYear == minDate.getYear()) {//当前为起始年份
            if (newMonth == minDate.getMonth()) {//当前为起始月份
                tempCal.set(Calendar.DAY_OF_MONTH, minDate.getDay());
                setPickerMin(DAY, minDate.getDay());
            } else {
                setPickerMin(DAY, 1);
            }
            tempCal.roll(Calendar.DAY_OF_MONTH, -1);
            setPickerMax(DAY, curYear == maxDate.getYear() && newMonth == maxDate.getMonth()
                    ? maxDate.getDay() : DateUtils.getDaysInMonth(curYear, newMonth));
        } else if (curYear == maxDate.getYear()) {//当前为终止年份
            tempCal.roll(Calendar.DAY_OF_MONTH, -1);
            setPickerMin(DAY, 1);
            if (newMonth == maxDate.getMonth()) {//当前为终止月份
                setPickerMax(DAY, maxDate.getDay());
            } else {
                setPickerMax(DAY, DateUtils.getDaysInMonth(curYear, newMonth));
            }
        } else {
            tempCal.roll(Calendar.DAY_OF_MONTH, -1);
            setPickerMin(DAY, 1);
            setPickerMax(DAY, DateUtils.getDaysInMonth(curYear, newMonth));
        }
    }

    /**
     * Clamps the month column's value into the months allowed for newYear, then sets the month
     * range. That range is minDate's month..12 in the first year, 1..maxDate's month in the last,
     * and 1..12 otherwise; both bounds apply when min and max share a year. It then recomputes
     * days for the clamped month. E.g. with min 2020-05-10 and max 2024-02-20, moving to 2024 with
     * month 3 selected gives months 1..2 and days 1..20.
     */
    private void onYearChanged(int newYear) {
        Calendar tempCal = Calendar.getInstance();
        tempCal.set(Calendar.YEAR, newYear);
        int curMonth = getPickerValue(MONTH);
        if (newYear == minDate.getYear()) {
            curMonth = minDate.getMonth() > curMonth ? minDate.getMonth() : curMonth;
            if (newYear == maxDate.getYear() && maxDate.getMonth() < curMonth) {
                curMonth = maxDate.getMonth();
            }
            tempCal.set(Calendar.MONTH, curMonth);
            tempCal.roll(Calendar.MONTH, -1);
            setPickerMin(MONTH, minDate.getMonth());
            setPickerMax(MONTH, newYear == maxDate.getYear() ? maxDate.getMonth() : 12);
        } else if (newYear == maxDate.getYear()) {
            curMonth = maxDate.getMonth() < curMonth ? maxDate.getMonth() : curMonth;
            tempCal.set(Calendar.MONTH, curMonth);
            tempCal.roll(Calendar.MONTH, -1);
            setPickerMin(MONTH, 1);
            setPickerMax(MONTH, maxDate.getMonth());
        } else {
            tempCal.set(Calendar.MONTH, curMonth);
            tempCal.roll(Calendar.MONTH, -1);
            setPickerMin(MONTH, 1);
            setPickerMax(MONTH, 12);
        }
        onMonthChanged(curMonth);
    }

    /**
     * Displayed values are cleared before the bound changes, since the old label array fits the
     * old range, and are rebuilt afterwards. Only the first column with the tag changes, and none
     * changes when no column has it.
     */
    private void setPickerMin(TimeUnit unit, int min) {
        if (CollectionUtils.isEmpty(pickers)) return;
        for (CommonPicker picker : pickers) {
            if (picker.getTag() == unit) {
                String[] shown = picker.getDisplayedValues();
                picker.setDisplayedValues(null);
                picker.setMinValue(min);
                refreshDisplayedValues(picker, shown);
                return;
            }
        }
    }

    /**
     * Same steps as setPickerMin, applied to the upper bound.
     */
    private void setPickerMax(TimeUnit unit, int max) {
        if (CollectionUtils.isEmpty(pickers)) return;
        for (CommonPicker picker : pickers) {
            if (picker.getTag() == unit) {
                String[] shown = picker.getDisplayedValues();
                picker.setDisplayedValues(null);
                picker.setMaxValue(max);
                refreshDisplayedValues(picker, shown);
                return;
            }
        }
    }

    /**
     * Labels are rebuilt only for columns that already showed them; a null array means plain
     * numbers. max is raised to min when it is lower, so the array gets one entry instead of a
     * negative size.
     */
    private void refreshDisplayedValues(CommonPicker picker, String[] shown) {
        if (shown == null) return;
        int min = picker.getMinValue();
        int max = Math.max(min, picker.getMaxValue());
        picker.setDisplayedValues(buildDisplayValues(min, max, labels[pickers.indexOf(picker)]));
    }

    private void setPickerValue(TimeUnit unit, int value) {
        if (CollectionUtils.isEmpty(pickers)) return;
        for (CommonPicker picker : pickers) {
            if (picker.getTag() == unit) {
                picker.setValue(value);
                return;
            }
        }
    }

    /**
     * Returns 0 when there are no columns or none has the tag, as for year and month in H_M mode.
     */
    private int getPickerValue(TimeUnit unit) {
        if (CollectionUtils.isEmpty(pickers)) return 0;
        for (CommonPicker picker : pickers) {
            if (picker.getTag() == unit) {
                return picker.getValue();
            }
        }
        return 0;
    }

    /**
     * Columns are added in display order, matching labels by index. Month and day start with
     * ranges from minDate's field to the larger of the two dates' fields, and show() replaces
     * these for the selected date. H_M columns span 0..23 and 0..59.
     */
    private void addPickers(LinearLayout container) {
        if (type == Y_M_D) {
            container.addView(createPicker(YEAR, maxDate.getYear(), minDate.getYear(), currentDate.getYear(), labels[0]));
            container.addView(createPicker(MONTH, Math.max(maxDate.getMonth(), minDate.getMonth()), minDate.getMonth(), currentDate.getMonth(), labels[1]));
            container.addView(createPicker(DAY, Math.max(maxDate.getDay(), minDate.getDay()), minDate.getDay(), currentDate.getDay(), labels[2]));
        } else if (type == H_M) {
            container.addView(createPicker(HOUR, 23, 0, currentDate.getHour(), labels[0]));
            container.addView(createPicker(MINUTE, 59, 0, currentDate.getMinute(), labels[1]));
        }
    }

    /**
     * Pads to two digits and appends the unit. E.g. min 1, max 3, unit h gives 01h, 02h, 03h; the
     * index i - min makes the array start at 0.
     */
    private String[] buildDisplayValues(int min, int max, String unit) {
        String[] values = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            String text = i > 9 ? (i + "") : ("0" + i);
            values[i - min] = text + unit;
        }
        return values;
    }

    /**
     * Takes max before min. Labels are applied only for a non-empty label, and a default below min
     * is raised to min. The divider is made transparent, and the picker is tagged, wired to this
     * listener and appended to pickers.
     */
    private CommonPicker createPicker(TimeUnit unit, int max, int min, int defaultValue, String label) {
        CommonPicker picker = new CommonPicker(activity);
        picker.setMaxValue(max);
        picker.setMinValue(min);
        if (!StringUtils.isEmpty(label)) {
            picker.setDisplayedValues(buildDisplayValues(min, max, label));
        }
        if (defaultValue < min) {
            defaultValue = min;
        }
        picker.setValue(defaultValue);
        //分隔线颜色
        picker.setDividerColor(picker, R.color.transparent);
        picker.setTag(unit);
        picker.setOnValueChangedListener(this);
        pickers.add(picker);
        return picker;
    }

    private DatePickerPopup(Builder builder) {
        this.type = builder.type;
        this.activity = builder.activity;
        this.listener = builder.listener;
        this.title = builder.title;
        this.minDate = builder.minDate;
        this.maxDate = builder.maxDate;
        this.currentDate = builder.selectedDate;
        this.format = builder.format;
        this.unitPattern = builder.unitPattern;
        // Must exist before initViews, because createPicker appends each new column to it.
        this.pickers = new ArrayList<>();
        initViews();
    }

    public void dismiss() {
        PopupWindowFactory.dismissPopupWindow(popupWindow);
    }

    public interface OnResultListener {
        /**
         * value按format格式化；未设置format时各列以-连接
         */
        void onResult(String value);
    }

    public static class Builder {
        private final Activity activity;
        private DatePicker type = Y_M_D;//显示的类型
        private OnResultListener listener;
        private CharSequence title;
        private DateValue minDate;
        private DateValue maxDate;
        private DateValue selectedDate;
        private String unitPattern;
        private String format;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMaxDate(DateValue maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setMinDate(DateValue minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setType(DatePicker type) {
            this.type = type;
            return this;
        }

        public Builder setUnitPattern(String unitPattern) {
            this.unitPattern = unitPattern;
            return this;
        }

        public Builder setSelectedDate(DateValue selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public Builder setListener(OnResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setFormat(String format) {
            this.format = format;
            return this;
        }

        /**
         * Fills unset bounds with 1970-01-01 and 2030-12-31 and an unset selection with the
         * current time. The constructor then inflates views at once, so the activity must already
         * be usable.
         */
        public DatePickerPopup build() {
            if (this.minDate == null) {
                this.minDate = new DateValue(1970, 1, 1);
            }
            if (this.selectedDate == null) {
                this.selectedDate = DateUtils.fromMillis(System.currentTimeMillis());
            }
            if (this.maxDate == null) {
                this.maxDate = new DateValue(2030, 12, 31);
            }
            return new DatePickerPopup(this);
        }
    }
}
