/*
 * A text-prompt dialog. Builder gathers the title, hint, button texts, listeners and
 * cancelability, and create() inflates dialog_input_common into a new InputDialog. The dialog
 * captures its EditText when setContentView is called. Listeners receive the dialog, so they can
 * read the typed text through getInputView(). show() centres the window and applies the scale
 * animation before displaying it.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.ent.R;

public class InputDialog extends Dialog {

    /**
     * Assigned in setContentView; null until the builder's create() has run.
     */
    private EditText inputView;

    public InputDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    public EditText getInputView() {
        // Listeners can cast the DialogInterface they receive to InputDialog and read the text
        // from this view.
        return inputView;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // Looks up et_dialog_input in whatever view is set, so a view without that id leaves
        // inputView null.
        inputView = view.findViewById(R.id.et_dialog_input);
    }

    @Override
    public void show(){
        // Gravity and animation are applied on every show, before super.show(); with no window the
        // theme's defaults apply.
        Window window = getWindow();
        if(window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.window_anima_scale);
        }
        super.show();
    }


    public static class Builder {
        private Context context;
        private CharSequence title;
        private CharSequence hint;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private OnClickListener positiveListener, negativeListener;
        /**
         * False by default, so the back key does not close the prompt unless setCancelable(true)
         * is called.
         */
        private boolean cancelable = false;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setHintRes(int resId) {
            this.hint = this.context.getText(resId);
            return this;
        }

        public Builder setTitleRes(int resId) {
            this.title = this.context.getText(resId);
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveText, OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int resId, OnClickListener listener) {
            this.positiveText = context.getText(resId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, OnClickListener listener) {
            this.negativeText = context.getText(resId);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean flag) {
            this.cancelable = flag;
            return this;
        }

        public InputDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Final so the click lambdas can capture it and pass it to the listeners.
            final InputDialog dialog = new InputDialog(context);
            View view = inflater.inflate(R.layout.dialog_input_common, null);
            // The same view is later passed to setContentView, which replaces this content and,
            // through the override, assigns inputView.
            dialog.addContentView(view, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);

            // Text with no listener shows the button without a click handler, so tapping it does
            // not close the dialog. With a listener, the listener runs before dismiss, while the
            // input can still be read.
            if (positiveText != null) {
                ((Button) view.findViewById(R.id.btn_dialog_positive)).setText(positiveText);
                if (positiveListener != null) {
                    view.findViewById(R.id.btn_dialog_positive).setOnClickListener(v -> {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    });
                }
            } else {
                // Hiding one button marks the other as activated; with neither text, both buttons
                // are gone.
                view.findViewById(R.id.btn_dialog_positive).setVisibility(View.GONE);
                view.findViewById(R.id.btn_dialog_negative).setActivated(true);
            }

            if (negativeText != null) {
                ((Button) view.findViewById(R.id.btn_dialog_negative)).setText(negativeText);
                if (negativeListener != null) {
                    view.findViewById(R.id.btn_dialog_negative).setOnClickListener(v -> {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        dialog.dismiss();
                    });
                }
            } else {
                view.findViewById(R.id.btn_dialog_negative).setVisibility(View.GONE);
                view.findViewById(R.id.btn_dialog_positive).setActivated(true);
            }

            // The hint is applied only when one is set; otherwise the layout's own hint stays.
            if (hint != null) {
                ((EditText) view.findViewById(R.id.et_dialog_input)).setHint(hint);

            }
            // This call is what assigns inputView, so it must run before the dialog is returned.
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);

            return dialog;
        }
    }
}
