/*
 * Builds a bottom-anchored, full-width dialog holding the subclass's price rows above a 3-column
 * number pad with a confirm key. The subclass registers this object as touch and focus listener on
 * its price fields, which makes the touched or focused field currentInput. Pad keys then edit that
 * field: digits and a single dot are appended at the end, delete removes the last character, and
 * confirm closes the dialog.
 */
package com.garlanix.tg.ent.common.widget.editor.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.garlanix.tg.ent.R;

/**
 * A price board: the subclass's price rows (createContentView) above a number pad, in a dialog
 * at the bottom of the screen. Touching a price field selects it for the pad instead of opening
 * the soft keyboard.
 */
public abstract class BasePriceEditor implements PriceBoard, View.OnTouchListener, View.OnFocusChangeListener {

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "删除"};

    protected final Context context;
    protected PriceBoardListener listener;
    protected EditText currentInput;
    private final Dialog dialog;

    public BasePriceEditor(Context context) {
        // createContentView runs inside this constructor, before any subclass field initializer
        // has run, so an override must not depend on its own class's fields.
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(createContentView());
        root.addView(createNumberPad());
        dialog = new Dialog(context, R.style.dialog_common);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract View createContentView();

    private View createNumberPad() {
        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(LinearLayout.HORIZONTAL);
        // The twelve keys fill four rows of three, with the last row holding the dot, zero and the
        // delete key.
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        for (final String key : KEYS) {
            Button button = new Button(context);
            button.setText(key);
            button.setOnClickListener(v -> {
                if (".".equals(key)) {
                    onDot();
                } else if ("删除".equals(key)) {
                    onDelete();
                } else {
                    // Every other key is a single digit, so this parse cannot fail.
                    onDigit(Integer.parseInt(key));
                }
            });
            // Weight 1 in both specs, together with width 0, makes the three columns share the
            // width equally.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            keys.addView(button, params);
        }
        // The keys take three quarters of the width, and confirm takes the last quarter at the
        // pad's full height.
        pad.addView(keys, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> onConfirm());
        pad.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return pad;
    }

    /** True stops the confirmation (the listener found the input invalid). */
    protected boolean isInputEnabled() {
        return false;
    }

    @Override
    public void setListener(PriceBoardListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void onDigit(int number) {
        if (currentInput != null) {
            // Appends at the end whatever the cursor position, and does nothing until a field has
            // been chosen.
            currentInput.append(String.valueOf(number));
        }
    }

    public void onDot() {
        // Allows only one dot per field and puts a leading zero on an empty one: an empty field
        // becomes "0.", "12" becomes "12.", and "1.5" is left as it is.
        if (currentInput != null && !currentInput.getText().toString().contains(".")) {
            currentInput.append(currentInput.length() == 0 ? "0." : ".");
        }
    }

    public void onDelete() {
        if (currentInput != null && currentInput.length() > 0) {
            // Drops the last character, so "12.5" becomes "12.".
            currentInput.getText().delete(currentInput.length() - 1, currentInput.length());
        }
    }

    /** Closes the board; subclasses hand the prices to the listener. */
    public void onConfirm() {
        dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Disabled fields are ignored. Returning true consumes every touch, so the field never
        // runs its own touch handling.
        if (v instanceof EditText && v.isEnabled()) {
            v.requestFocus();
            currentInput = (EditText) v;
            // Moves the cursor to the end, where onDigit appends.
            currentInput.setSelection(currentInput.length());
        }
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus moves also switch the target field, and losing focus leaves currentInput
        // unchanged.
        if (hasFocus && v instanceof EditText) {
            currentInput = (EditText) v;
        }
    }
}
