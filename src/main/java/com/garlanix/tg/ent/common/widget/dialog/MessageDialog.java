/*
 * An alert-style dialog built from the dialog_alert_common layout. It has a title, either a text
 * message or a caller's content view, and up to two buttons. Builder collects the pieces, and
 * create() inflates the layout into a new MessageDialog, binds the text and click handlers and
 * applies cancelability. show() sets the window gravity and animation before displaying the
 * dialog. Unlike CommonAlertDialog.Builder, it has no layout or message-gravity options.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.ent.R;

/**
 * 通用内容Dialog
 */

public class MessageDialog extends Dialog {

    public MessageDialog(Context context) {
        // The default theme is dialog_common; the other constructor accepts any theme id.
        super(context, R.style.dialog_common);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show(){
        // Centre gravity and the scale animation are set on every show, before super.show();
        // without a window the theme's defaults apply.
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
        private CharSequence message;
        /**
         * Used only when message is null; a message always takes priority.
         */
        private View contentView;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnClickListener positiveListener, negativeListener;
        /**
         * Defaults to false, so back presses do not close the dialog unless this is enabled.
         */
        private boolean cancelable = false;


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

        public Builder setMessageRes(int resId) {
            this.message = this.context.getText(resId);
            return this;
        }

        public Builder setTitleRes(int resId) {
            this.title = this.context.getText(resId);
            return this;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setPositiveButton(int resId, OnClickListener listener) {
            // The resource text is resolved now, through the builder's context.
            this.positiveText = context.getText(resId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveText, OnClickListener listener) {
            this.positiveText = positiveText;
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

        public MessageDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Captured by the button lambdas, which pass it to the listeners and dismiss it
            // afterwards.
            final MessageDialog dialog = new MessageDialog(context);
            View view = inflater.inflate(R.layout.dialog_alert_common, null);
            // The view is attached here and set again as content at the end, which replaces this
            // attachment with the same view. Title and message are written unconditionally, so a
            // null value leaves its TextView empty.
            dialog.addContentView(view, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);

            // A button is shown only if it has text. Text without a listener gives it no handler,
            // so tapping it leaves the dialog open. A listener is called before the dialog is
            // dismissed.
            if (positiveText != null) {
                ((TextView) view.findViewById(R.id.tv_dialog_positive)).setText(positiveText);
                if (positiveListener != null) {
                    view.findViewById(R.id.tv_dialog_positive).setOnClickListener(v -> {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    });
                }
            } else {
                // Without positive text only the negative button remains, marked activated. The
                // same happens the other way round below, and with neither text both buttons are
                // hidden.
                view.findViewById(R.id.tv_dialog_positive).setVisibility(View.GONE);
                view.findViewById(R.id.tv_dialog_negative).setActivated(true);
            }

            if (negativeText != null) {
                ((TextView) view.findViewById(R.id.tv_dialog_negative)).setText(negativeText);
                if (negativeListener != null) {
                    view.findViewById(R.id.tv_dialog_negative).setOnClickListener(v -> {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        dialog.dismiss();
                    });
                }
            } else {
                view.findViewById(R.id.tv_dialog_negative).setVisibility(View.GONE);
                view.findViewById(R.id.tv_dialog_positive).setActivated(true);
            }

            // With a message, the content view is not used. Without one, the content view replaces
            // all children of lly_dialog_content and fills it with MATCH_PARENT on both axes.
            if (message != null) {
                ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
            } else if (contentView != null) {
                ((LinearLayout) view.findViewById(R.id.lly_dialog_content)).removeAllViews();
                ((LinearLayout) view.findViewById(R.id.lly_dialog_content)).addView(contentView, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }

            dialog.setContentView(view);
            // Applied last, to the finished dialog.
            dialog.setCancelable(cancelable);

            return dialog;
        }


    }

}
