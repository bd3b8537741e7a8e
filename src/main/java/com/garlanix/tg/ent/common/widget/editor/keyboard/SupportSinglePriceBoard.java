/*
 * Single-price board with a support checkbox whose unsupported text can be configured. Checking it
 * disables the input, writes that text into it, hides the mark and unit, and blocks the digit, dot
 * and delete keys. Unchecking clears and re-enables the input. While checked, confirmation skips
 * validation and the outcome is sent through onSupportConfirm with the inverted check state.
 */
package com.garlanix.tg.ent.common.widget.editor.keyboard;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.StringUtils;

public class SupportSinglePriceBoard extends PriceEditBoard {

    private CheckBox supportCheck;
    private String unsupportedText;

    public SupportSinglePriceBoard(Context context) {
        // Uses dual mode with the fixed default text.
        this(context, true, "不提供");
    }

    public SupportSinglePriceBoard(Context context, String unsupportedText) {
        // A custom text selects single-label mode, so setLabels uses one label and clears the
        // unit.
        this(context, false, unsupportedText);
    }

    public SupportSinglePriceBoard(Context context, boolean dualMode, String unsupportedText) {
        super(context, dualMode);
        this.unsupportedText = unsupportedText;
        // Takes effect only if onInflated has already bound supportCheck during the superclass
        // constructor; otherwise the checkbox keeps the text from its layout.
        if (supportCheck != null) {
            supportCheck.setText(unsupportedText);
        }
    }

    @Override
    public void setValues(String... values) {
        // Exactly one value matching unsupportedText checks the box, which disables the input
        // through the change listener. Anything else is set as a price.
        if (values != null && values.length==1 && StringUtils.isEqual(unsupportedText, values[0])) {
            if (supportCheck != null)
                supportCheck.setChecked(true);
        } else {
            super.setValues(values);
        }
    }

    @Override
    protected void onInflated(View contentView) {
        super.onInflated(contentView);
        supportCheck = (CheckBox) contentView.findViewById(R.id.support);
        supportCheck.setOnCheckedChangeListener((buttonView, isChecked) -> updateEditState(!supportCheck.isChecked()));
    }

    @Override
    protected boolean isInputEnabled() {
        if (supportCheck.isChecked()) return false;
        return super.isInputEnabled();
    }

    @Override
    protected void notifyListener() {
        if (listener != null) {
            listener.onSupportConfirm(!supportCheck.isChecked(), priceInput.getText().toString());
        }
    }

    /**
     * True means the board is in the unsupported state.
     */
    public boolean isSupportChecked() {
        return supportCheck.isChecked();
    }

    private void updateEditState(boolean isEnable) {
        if (isEnable) {
            priceInput.setEnabled(true);
            // Clearing removes the unsupported text so the user starts from an empty price.
            priceInput.setText("");
            priceInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            markView.setVisibility(View.VISIBLE);
            unitView.setVisibility(View.VISIBLE);
        } else {
            priceInput.setEnabled(false);
            markView.setVisibility(View.INVISIBLE);
            priceInput.setText(unsupportedText);
            priceInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            unitView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDot() {
        if (supportCheck.isChecked()) return;
        super.onDot();
    }

    @Override
    public void onDelete() {
        if (supportCheck.isChecked()) return;
        super.onDelete();
    }

    @Override
    public void onDigit(int number) {
        if (supportCheck.isChecked()) return;
        super.onDigit(number);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.support_single_price_edit_board;
    }
}
