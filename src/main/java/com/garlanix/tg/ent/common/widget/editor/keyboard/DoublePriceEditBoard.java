/*
 * Provides a price editor with two inputs, each with a label, a unit and a mask view, for
 * subclasses that choose the layout through getLayoutId and add their own views through
 * onInflated. Touches on the labels and board rows are redirected to the matching input, which
 * gains focus and then receives the event through this board's onTouch. Confirming asks the
 * listener to validate all four texts and, unless it vetoes, notifies the listener before running
 * the base confirm.
 */
package com.garlanix.tg.ent.common.widget.editor.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.tg.ent.R;

public abstract class DoublePriceEditBoard extends BasePriceEditor {

    private TextView firstLabel, secondLabel;
    protected EditText firstPriceInput, secondPriceInput;
    protected TextView firstUnit, secondUnit;
    protected TextView firstMask, secondMask;

    public DoublePriceEditBoard(Context context) {
        super(context);
    }

    @Override
    public void setLabels(String... labels) {
        // Needs exactly four entries, ordered first label, first unit, second label, second unit.
        // Any other count leaves the views unchanged.
        if (labels == null) return;
        if (labels.length != 4) return;
        firstLabel.setText(labels[0]);
        secondLabel.setText(labels[2]);
        firstUnit.setText(labels[1]);
        secondUnit.setText(labels[3]);
    }

    @Override
    public void setValues(String... values) {
        if (values == null) return;
        // Only a pair is applied, first price then second; any other count is ignored.
        if (values.length != 2) return;
        firstPriceInput.setText(values[0]);
        secondPriceInput.setText(values[1]);
    }

    @Override
    public void onConfirm() {
        // a true result stops the confirmation
        if (isInputEnabled()) return;
        // The listener is told before the base confirm runs, which is the reverse of the
        // single-price board.
        notifyListener();
        super.onConfirm();
    }

    @Override
    protected final View createContentView() {
        final View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        firstLabel = (TextView) contentView.findViewById(R.id.first_label);
        secondLabel = (TextView) contentView.findViewById(R.id.second_label);
        firstUnit = (TextView) contentView.findViewById(R.id.first_unit);
        secondUnit = (TextView) contentView.findViewById(R.id.second_unit);
        firstMask = (TextView) contentView.findViewById(R.id.first_mask);
        secondMask = (TextView) contentView.findViewById(R.id.second_mask);
        firstPriceInput = (EditText) contentView.findViewById(R.id.first_price);
        secondPriceInput = (EditText) contentView.findViewById(R.id.second_price);
        // Both inputs use this board as their touch and focus handler, so direct taps go through
        // the same handling as the redirected label touches.
        firstPriceInput.setOnTouchListener(this);

        firstLabel.setOnTouchListener((v, event) -> {
                    focusAndTouch(firstPriceInput, event);
                    return true;
                }
        );
        secondLabel.setOnTouchListener((v, event) -> {
                    focusAndTouch(secondPriceInput, event);
                    return true;
                }
        );
        contentView.findViewById(R.id.ll_first_board).setOnTouchListener((v, event) -> {
            focusAndTouch(firstPriceInput, event);
            return true;
        });
        contentView.findViewById(R.id.ll_second_board);
        // Touches anywhere else in the content view go to the second input.
        contentView.setOnTouchListener((v, event) -> {
            focusAndTouch(secondPriceInput, event);
            return true;
        });
        firstPriceInput.setOnFocusChangeListener(this);
        firstPriceInput.addTextChangedListener(new TextColorWatcher(firstUnit,firstMask));
        secondPriceInput.setOnTouchListener(this);
        secondPriceInput.setOnFocusChangeListener(this);
        secondPriceInput.addTextChangedListener(new TextColorWatcher(secondUnit,secondMask));
        onInflated(contentView);
        return contentView;
    }

    private void focusAndTouch(EditText editText, MotionEvent event) {
        // Focus moves before the event is forwarded, so the input already has focus when onTouch
        // sees it.
        editText.requestFocus();
        DoublePriceEditBoard.this.onTouch(editText, event);
    }

    protected void onInflated(View contentView) {

    }

    @Override
    protected boolean isInputEnabled() {
        if (listener != null) {
            // The texts are passed as first price, first unit, second price, second unit. With no
            // listener the result is false and confirmation continues.
            return listener.isValid(firstPriceInput.getText().toString(), firstUnit.getText().toString(),
                    secondPriceInput.getText().toString(), secondUnit.getText().toString());
        }
        return false;
    }



    protected void notifyListener() {
        if (listener != null) {
            listener.onSubmit(firstPriceInput.getText().toString(), secondPriceInput.getText().toString());
        }
    }


    protected abstract int getLayoutId();
}
