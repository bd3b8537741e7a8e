/*
 * Shows a bottom popup with year, month and day pickers as soon as it is constructed. On confirm
 * it passes the chosen date as a yyyy-MM-dd string to the subclass's onDateSelected. The
 * constructor inflates the layout first, and only then opens the popup and configures the pickers,
 * which start at today's date. Changing the year or month re-bounds the day picker to that month's
 * length.
 */
package ui.datepicker;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.CalendarUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.ent.common.widget.picker.CommonPicker;

import java.util.Calendar;

/**
 * 选择时间弹框
 */

public abstract class DatePickerPopup implements View.OnClickListener {

    private PopupWindow popupWindow;

    private CommonPicker yearPicker;
    private CommonPicker monthPicker;
    private CommonPicker dayPicker;
    private TextView titleView;
    private View contentView;

    private Activity activity;

    /**
     * initView must run before showDatePicker, which reads contentView and the three pickers; in
     * the other order those fields would still be null.
     */
    public DatePickerPopup(Activity activity, String title){
        this.activity = activity;
        initView(title);
        showDatePicker();
    }

    private void showDatePicker(){
        popupWindow = PopupWindowFactory.createPopupWindow(activity,contentView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(),Gravity.BOTTOM,0,0);
        Calendar currentDate = Calendar.getInstance();
        int year = currentDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March (2) becomes picker value 3, matching the 1 to 12
        // range set below.
        int month = currentDate.get(Calendar.MONTH) + 1;
        int day = currentDate.get(Calendar.DATE);
        yearPicker.setMaxValue(2100);
        yearPicker.setMinValue(2010);
        yearPicker.setValue(year);//今年日期
        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        monthPicker.setValue(month);
        // The initial day bound comes from the current month, matching the pickers starting on
        // today's year and month.
        dayPicker.setMaxValue(CalendarUtils.getDaysInCurrentMonth());
        dayPicker.setMinValue(1);
        dayPicker.setValue(day);
        NumberPicker.OnValueChangeListener daysOfMonth = (picker, oldVal, newVal) -> {
            // The pickers hold a 1-based month, which is passed unchanged, so CalendarUtils gets
            // the year and month exactly as displayed.
            int maxDay = CalendarUtils.getDaysInMonth(yearPicker.getValue(), monthPicker.getValue());
            dayPicker.setMaxValue(maxDay);
        };
        monthPicker.setOnValueChangedListener(daysOfMonth);
        yearPicker.setOnValueChangedListener(daysOfMonth);
        yearPicker.setDividerColor(yearPicker, R.color.transparent);
        monthPicker.setDividerColor(monthPicker, R.color.transparent);
        dayPicker.setDividerColor(dayPicker, R.color.transparent);
    }

    private void initView(String title){
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_popup_date,null);
        contentView.findViewById(R.id.txt_ensure).setOnClickListener(this);
        titleView = contentView.findViewById(R.id.txt_title);
        yearPicker =contentView.findViewById(R.id.picker_year);
        monthPicker = contentView.findViewById(R.id.picker_month);
        dayPicker = contentView.findViewById(R.id.picker_day);
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.txt_ensure){
            PopupWindowFactory.dismissPopupWindow(popupWindow);
            int year = yearPicker.getValue();
            int month = monthPicker.getValue();
            int day = dayPicker.getValue();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            // Subtract one to get back to Calendar's zero-based month. Picking 2024, 3, 5 sets
            // month index 2 and formats as 2024-03-05; the current time of day stays in the
            // Calendar but is dropped by the pattern.
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            onDateSelected(DateTimeUtils.formatTime(calendar.getTimeInMillis(),"yyyy-MM-dd"));
        }
    }

    public abstract void onDateSelected(String selectDate);
}
