/*
 * Two-price board with a support checkbox. Checking it fills both inputs with a fixed text,
 * disables them, hides the units and masks, and makes the digit, dot and delete keys do nothing.
 * Unchecking clears both inputs and restores them. While checked, confirmation skips listener
 * validation, and the result goes out through onSupportConfirm with the inverted check state as
 * the support flag.
 */
package com.garlanix.tg.ent.common.widget.editor.keyboard;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;

import com.garlanix.tg.ent.R;

public class SupportDoublePriceBoard extends DoublePriceEditBoard {

    private CheckBox supportCheck;

    public SupportDoublePriceBoard(Context context) {
        super(context);
    }


    @Override
    public void setValues(String... values) {
        // A single value equal to the fixed text checks the box so that its change listener
        // switches the inputs to the disabled state. If the checkbox is not bound yet, the call
        // does nothing. Any other input goes to the two-value setter.
        if (values != null && values.length == 1 && "不提供".equals(values[0])) {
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
        // Checked means unsupported, so the edit state receives the negation.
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
            // When checked, both texts sent are the fixed text written by updateEditState.
            listener.onSupportConfirm(!supportCheck.isChecked(), firstPriceInput.getText().toString(), secondPriceInput.getText().toString());
        }
    }

    private void updateEditState(boolean isEnable) {
        if (isEnable) {
            // Clearing means that unchecking discards the text shown while disabled, along with
            // any earlier prices.
            firstPriceInput.setText("");
            secondPriceInput.setText("");
            firstPriceInput.setEnabled(true);
            secondPriceInput.setEnabled(true);
            firstPriceInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            secondPriceInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            secondUnit.setVisibility(View.VISIBLE);
            firstUnit.setVisibility(View.VISIBLE);
            firstMask.setVisibility(View.VISIBLE);
            secondMask.setVisibility(View.VISIBLE);
        } else {
            firstPriceInput.setText("不提供");
            secondPriceInput.setText("不提供");
            firstPriceInput.setEnabled(false);
            secondPriceInput.setEnabled(false);
            firstPriceInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            secondPriceInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            firstUnit.setVisibility(View.INVISIBLE);
            secondUnit.setVisibility(View.INVISIBLE);
            firstMask.setVisibility(View.INVISIBLE);
            secondMask.setVisibility(View.INVISIBLE);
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
        return R.layout.support_double_price_edit_board;
    }
}
