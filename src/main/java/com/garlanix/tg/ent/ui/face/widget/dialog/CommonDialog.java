/*
 * Centred modal dialog built through a nested Builder that collects the title, message, button
 * texts and listeners, then inflates a shared layout and wires it up in create. show sets centre
 * gravity and a scale animation on the window before showing. Each button is shown only when its
 * text was given, and a lone remaining button is switched to its activated state. A custom content
 * view replaces the body only when no message is set.
 */
package com.garlanix.tg.ent.ui.face.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.R;

/**
 * 通用的弹框dialog
 * CommonDialog
 */
public class CommonDialog extends Dialog {

    /**
     * Creates a dialog with the given context.
     */
    public CommonDialog(Context context) {
        // Every instance uses the dialog_common theme.
        super(context, R.style.dialog_common);
    }

    @Override
    public void show() {
        Window window = getWindow();
        // The window can be null; these settings are applied before super.show so the window opens
        // centred with the animation.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.window_anima_scale);
        }
        super.show();
    }

    public static class Builder {

        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;
        /**
         * Defaults to false, so back press and outside touch do not close the dialog unless this
         * is enabled.
         */
        private boolean cancelable = false;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            // The int overloads resolve string resource ids through the context.
            this.message = context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getText(title);
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getText(text);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getText(text);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call inflates a new layout and creates a new dialog.
         */
        public CommonDialog create() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CommonDialog dialog = new CommonDialog(
                    context);
            View layout = inflater.inflate(R.layout.dialog_face_common, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView contentTitle = (TextView) layout
                    .findViewById(R.id.tv_dialog_title);
            // The title view is hidden when StringUtils.isEmpty reports the title empty.
            if (StringUtils.isEmpty(title)) {
                contentTitle.setVisibility(View.GONE);
            } else {
                contentTitle.setText(title);
            }

            ((TextView) layout.findViewById(R.id.tv_dialog_message))
                    .setText(message);

            // A button with text but no listener is shown without a click handler, so tapping it
            // neither calls back nor closes the dialog.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_positive))
                        .setText(positiveText);
                if (positiveListener != null) {
                    layout.findViewById(R.id.tv_dialog_positive)
                            .setOnClickListener(v -> {
                                // The listener runs first and the dialog is dismissed afterwards,
                                // so the callback sees the dialog still showing.
                                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                dialog.dismiss();
                            });
                }
            } else {
                layout.findViewById(R.id.tv_dialog_positive).setVisibility(
                        View.GONE);
                // With no positive text, the negative button is the only one left and is switched
                // to its activated state.
                layout.findViewById(R.id.tv_dialog_negative).setActivated(true);
            }

            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_negative))
                        .setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.tv_dialog_negative)
                            .setOnClickListener(v -> {
                                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                dialog.dismiss();
                            });
                }
            } else {
                layout.findViewById(R.id.tv_dialog_negative).setVisibility(
                        View.GONE);
                layout.findViewById(R.id.tv_dialog_positive).setActivated(true);
            }

            // Message text takes priority over contentView; a custom view is inserted only when
            // the message is null, replacing the content container's children at full size.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_message))
                        .setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body

                ((LinearLayout) layout.findViewById(R.id.lly_dialog_content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.lly_dialog_content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));

            }
            dialog.setContentView(layout);
            // Applied last from the builder value, so the default of false holds unless
            // setCancelable was called.
            dialog.setCancelable(cancelable);
            return dialog;
        }

    }
}
