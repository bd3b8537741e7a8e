/*
 * A bottom popup for choosing an hour and a minute, reported as a CustomTime. Each show() call
 * inflates a new content view, sets the pickers to the current time and opens the popup through
 * PopupWindowFactory, which dims the activity until dismissal. The ensure button reads the picker
 * indexes back through the same zero-padded label arrays built in initViews().
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.picker.CommonPicker;
import com.garlanix.tg.ent.ui.orders.model.CustomTime;

import java.util.Calendar;

/**
 * 时间选择菜单
 */

public class TimePickerPopup {

    private View contentView;
    private TextView cancelView;
    private TextView ensureView;
    private TextView titleView;

    private CommonPicker hourPicker;
    private CommonPicker minutePicker;

    private  String[] hours;
    private String[] minutes;

    /**
     * Set with setOnTimeSelectListener; the ensure button does nothing while it is null.
     */
    private OnTimeSelectListener timeListener;

    public void show(Activity activity, String title){
        // The views are rebuilt on every call, so the fields always refer to the latest popup.
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_timepicker_popup, null);
        initViews(title);

        PopupWindow mPopWindow = PopupWindowFactory.createPopupWindow(activity, contentView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        // Anchored to the decor view at the bottom edge, with no offset.
        mPopWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        cancelView.setOnClickListener(v -> {
            PopupWindowFactory.dismissPopupWindow(mPopWindow);
        });

        ensureView.setOnClickListener(v -> {
            // Without a listener, ensure leaves the popup open. With one, the time is delivered
            // first and the popup is dismissed afterwards.
            if(timeListener != null){
                CustomTime time = new CustomTime();
                // The picker value indexes the label array, and parsing drops the padding: index 7
                // gives "07" and then 7.
                time.setHour(Integer.valueOf(hours[hourPicker.getValue()]));
                time.setMinute(Integer.valueOf(minutes[minutePicker.getValue()]));
                timeListener.onTimeSelected(time);
                PopupWindowFactory.dismissPopupWindow(mPopWindow);
            }
        });


    }

    private void initViews(String title){
        cancelView = contentView.findViewById(R.id.txt_cancel);
        ensureView = contentView.findViewById(R.id.txt_ensure);
        titleView = contentView.findViewById(R.id.txt_title);
        hourPicker = contentView.findViewById(R.id.picker_hour);
        minutePicker = contentView.findViewById(R.id.picker_minute);

        titleView.setText(title);

        Calendar calendar = Calendar.getInstance();
        hours = buildNumberStrings(24);
        minutes = buildNumberStrings(60);

        // Labels are set before the range; the max values 23 and 59 match the 24 and 60 labels.
        hourPicker.setDisplayedValues(hours);
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);
        // HOUR_OF_DAY runs from 0 to 23, so the current hour maps directly to a picker index.
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));

        minutePicker.setDisplayedValues(minutes);
        minutePicker.setMaxValue(59);
        minutePicker.setMinValue(0);
        minutePicker.setValue(calendar.get(Calendar.MINUTE));

        hourPicker.setDividerColor(hourPicker, R.color.transparent);

        minutePicker.setDividerColor(minutePicker, R.color.transparent);

    }

    /**
     * 生成数字（0 ~ max-1，不足两位补0）字符串数组
     */
    private String[] buildNumberStrings(int max){
        String[] arr = new String[max];
        for(int i = 0; i < max; i++){
            // For example, 5 gives "05" and 42 gives "42".
            arr[i] = i < 10 ? "0" + i : ""+ i;
        }

        return arr;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener){
        this.timeListener = listener;
    }

    public interface OnTimeSelectListener{
        /**
         * 回调方法
         */
        public void onTimeSelected(CustomTime time);
    }
}
