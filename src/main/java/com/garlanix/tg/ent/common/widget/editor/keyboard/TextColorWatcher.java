/*
 * Recolours the given TextViews whenever the watched text changes, using EMPTY_COLOR for empty
 * text and FILLED_COLOR otherwise. Only afterTextChanged acts.
 */
package com.garlanix.tg.ent.common.widget.editor.keyboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Greys the price's unit and currency mark while the price is empty, darkens them once typed.
 */
public class TextColorWatcher implements TextWatcher {

    private static final int EMPTY_COLOR = 0xFF999999;
    private static final int FILLED_COLOR = 0xFF333333;

    private final TextView[] views;

    public TextColorWatcher(TextView... views) {
        this.views = views;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The colour is first applied on the first edit, because the constructor sets none.
        int color = s.length() == 0 ? EMPTY_COLOR : FILLED_COLOR;
        for (TextView view : views) {
            // Null entries are skipped, so optional views can be passed as they are.
            if (view != null) {
                view.setTextColor(color);
            }
        }
    }
}
