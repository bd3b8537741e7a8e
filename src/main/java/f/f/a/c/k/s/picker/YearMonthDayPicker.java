/*
 * Shows a bottom popup with year, month and day wheels set to today and, on confirm, passes the
 * chosen date to the listener as eight-digit yyyyMMdd text. The day wheel's upper bound follows
 * the month wheel. setListener must be called before the confirm button is tapped, because the
 * click handler calls the listener directly.
 */
package f.f.a.c.k.s.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.ent.common.widget.picker.CommonPicker;

import java.util.Calendar;

public class YearMonthDayPicker {
    private LayoutInflater inflater;

    private OnDateSelectListener listener;


    public void show(Activity activity, View rootView, String title) {
        inflater = LayoutInflater.from(activity);
        View popupView = inflater.inflate(R.layout.layout_year_month, null);
        PopupWindow popupWindow = PopupWindowFactory.createPopupWindow(activity, popupView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        TextView tvTitle = popupView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        CommonPicker pickerYear = popupView.findViewById(R.id.picker_year);
        CommonPicker pickerMonth = popupView.findViewById(R.id.picker_month);
        CommonPicker pickerDay = popupView.findViewById(R.id.picker_day);
        TextView tvSure = popupView.findViewById(R.id.txt_age_ensure);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get 1..12 for the month wheel.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // last day of the current month
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DATE, 1);
        // Setting day 1 and then rolling DATE back by one wraps inside the month without changing
        // it, landing on its last day; February 2024 gives 29.
        c.roll(Calendar.DATE, -1);
        int maxDate = c.get(Calendar.DATE);
        // The year wheel spans 1900 to 2200.
        pickerYear.setMaxValue(2200);
        pickerYear.setMinValue(1900);
        pickerYear.setValue(year);
        pickerMonth.setMaxValue(12);
        pickerMonth.setMinValue(1);
        pickerMonth.setValue(month);
        pickerDay.setMaxValue(maxDate);
        pickerDay.setMinValue(1);
        pickerDay.setValue(day);
        // Recomputes the day wheel's maximum for the newly picked month on the shared Calendar.
        // The year used is the one captured when the popup opened, not the year wheel's value.
        pickerMonth.setOnValueChangedListener((picker, oldVal, newVal) -> {
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, newVal - 1);
            c.set(Calendar.DATE, 1);
            c.roll(Calendar.DATE, -1);
            int newMaxDate = c.get(Calendar.DATE);
            pickerDay.setMaxValue(newMaxDate);
        });
        pickerYear.setDividerColor(pickerYear, R.color.transparent);
        pickerMonth.setDividerColor(pickerMonth, R.color.transparent);
        pickerDay.setDividerColor(pickerDay, R.color.transparent);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Dismisses the popup first, then reads all three wheels and zero-pads month and day to
        // two digits, so 2024, 3, 7 becomes "20240307".
        tvSure.setOnClickListener((view) -> {
            PopupWindowFactory.dismissPopupWindow(popupWindow);
            int selectedYear = pickerYear.getValue();
            int selectedMonth = pickerMonth.getValue();
            int selectedDay = pickerDay.getValue();
            String monthStr = selectedMonth + "";
            if (selectedMonth < 10) {
                monthStr = "0" + monthStr;
            }
            String dayStr = selectedDay + "";
            if (selectedDay < 10) {
                dayStr = "0" + dayStr;
            }
            listener.onDateSelected(selectedYear + "" + monthStr + "" + dayStr);
        });
    }

    public void setListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the selected date as yyyyMMdd text, such as "20240307".
     */
    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }
}
