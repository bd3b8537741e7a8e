package com.garlanix.tg.ent.common.widget.popup;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Lets the user pick one of a list of texts under a title; the chosen text goes to the listener.
 */
public class StringPickerPopup {

    public interface OnValueSelectListener {
        void onValueSelect(String value);
    }

    private final Activity activity;
    private OnValueSelectListener listener;

    public StringPickerPopup(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, final String[] values) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(values, (dialog, which) -> {
                    if (listener != null) {
                        listener.onValueSelect(values[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void setOnValueSelectListener(OnValueSelectListener listener) {
        this.listener = listener;
    }
}
