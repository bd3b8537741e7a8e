/*
 * Shows a titled list dialog of GradeType's stages with a cancel button, and sends the chosen
 * stage string to the listener.
 */
package com.garlanix.tg.ent.common.widget.popup;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.garlanix.tg.ent.enums.GradeType;

/**
 * Lets the user pick a school grade (GradeType's stages); the chosen stage goes to the listener.
 */
public class GradePickerPopup {

    public interface OnGradeSelectListener {
        void onGradeSelect(String grade);
    }

    private OnGradeSelectListener listener;

    public void show(Activity activity) {
        // Kept final so the click handler maps the tapped index back to the same array.
        final String[] grades = GradeType.getAllStages();
        new AlertDialog.Builder(activity)
                .setTitle("选择年级")
                .setItems(grades, (dialog, which) -> {
                    // The listener is read at tap time, so one set after show still receives the
                    // choice. Without a listener, a tap only closes the list.
                    if (listener != null) {
                        listener.onGradeSelect(grades[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void setOnGradeSelectListener(OnGradeSelectListener listener) {
        this.listener = listener;
    }
}
