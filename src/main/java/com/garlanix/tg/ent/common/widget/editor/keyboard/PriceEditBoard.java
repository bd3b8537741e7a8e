/*
 * Single-input price editor whose layout comes from getLayoutId. Subclasses add views through
 * onInflated once the input, mark, unit and label are bound. Confirming first asks the listener to
 * validate the price and unit texts, runs the base confirm if not vetoed, and then reports the
 * price through notifyListener.
 */
package com.garlanix.tg.ent.common.widget.editor.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.tg.ent.R;

public abstract class PriceEditBoard extends BasePriceEditor {

    /**
     * True when built with the one-argument constructor; it decides how setLabels reads its array.
     */
    protected boolean dualMode;
    protected EditText priceInput;
    protected TextView unitView;
    protected TextView labelView;
    protected TextView markView;

    public PriceEditBoard(Context context) {
        this(context, true);
    }

    public PriceEditBoard(Context context, boolean dualMode) {
        super(context);
        this.dualMode = dualMode;
    }

    @Override
    protected View createContentView() {
        final View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        priceInput = (EditText) contentView.findViewById(R.id.et_price);
        markView = (TextView) contentView.findViewById(R.id.tv_price_mark);
        unitView = (TextView) contentView.findViewById(R.id.tv_price_unit);
        labelView = (TextView) contentView.findViewById(R.id.tv_price_label);
        priceInput.setOnTouchListener(this);
        priceInput.setOnFocusChangeListener(this);
        priceInput.addTextChangedListener(new TextColorWatcher(unitView,markView));
        onInflated(contentView);
        return contentView;
    }

    protected void onInflated(View view) {
    }

    /**
     * In dual mode expects a label and a unit; otherwise only a label and the unit is cleared.
     */
    @Override
    public void setLabels(String... labels) {
        if (labels == null)
            return;
        if (dualMode) {
            // In dual mode, any count other than two leaves both views unchanged.
            if (labels.length == 2) {
                labelView.setText(labels[0]);
                unitView.setText(labels[1]);
            }
        } else {
            // Only the first entry is read here; any extra entries are ignored.
            labelView.setText(labels[0]);
            unitView.setText("");
        }
    }

    @Override
    public void setValues(String... values) {
        if (values == null)
            return;
        // Only the first value is used; any later ones are ignored.
        priceInput.setText(values[0]);
    }

    @Override
    protected boolean isInputEnabled() {
        if (listener != null) {
            // With no listener this is false, so confirmation is never blocked.
            return listener.isValid(priceInput.getText().toString(), unitView.getText().toString());
        }
        return false;
    }


    @Override
    public void onConfirm() {
        // a true result stops the confirmation
        if (isInputEnabled()) return;
        // The base confirm runs before the listener is told, unlike the two-price board.
        super.onConfirm();
        notifyListener();
    }

    protected void notifyListener() {
        if (listener != null) {
            listener.onSubmit(priceInput.getText().toString());
        }
    }

    protected abstract int getLayoutId();

}
