/*
 * Uses the double price layout and adds a grade-settings entry to it that stays hidden until a
 * GradeSettingsListener is set. Tapping the entry closes the board before calling the listener.
 */
package com.garlanix.tg.ent.common.widget.editor.keyboard;

import android.content.Context;
import android.view.View;

import com.garlanix.tg.ent.R;

/**
 * Two prices, each with its unit; with a GradeSettingsListener the board offers per-grade prices
 * too.
 */
public class DoublePriceBoard extends DoublePriceEditBoard {

    private View gradeSettingsView;
    private GradeSettingsListener settingsListener;

    public DoublePriceBoard(Context context) {
        super(context);
    }

    @Override
    protected void onInflated(View contentView) {
        gradeSettingsView = contentView.findViewById(R.id.tv_grade_settings);
        // Hidden by default, so boards without a listener never show the entry.
        gradeSettingsView.setVisibility(View.GONE);
        gradeSettingsView.setOnClickListener(v -> {
            dismiss();
            if (settingsListener != null) {
                settingsListener.onGradeSettings();
            }
        });
    }

    public void setSettingsListener(GradeSettingsListener settingsListener) {
        this.settingsListener = settingsListener;
        // Reads the view that onInflated assigns, so it only works after inflation. Passing null
        // clears the listener and hides the entry again.
        gradeSettingsView.setVisibility(settingsListener != null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.double_price_edit_board;
    }
}
