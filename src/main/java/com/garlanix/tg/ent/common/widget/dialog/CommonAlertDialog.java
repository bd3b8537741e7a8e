/*
 * Builds and shows a centred, scale-animated alert dialog from a layout with a title, a message
 * area and up to two text buttons. Builder collects texts, listeners, message gravity, an optional
 * replacement content view and a layout id. create() inflates that layout, binds everything into a
 * new CommonAlertDialog and returns it. Calling show() on that dialog sets the window's gravity
 * and animation before displaying it. Every create() call makes a new dialog and inflates a fresh
 * view.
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
 * 通用提示信息AlertDialog
 */

public class CommonAlertDialog extends Dialog {

    public CommonAlertDialog(Context context) {
        // Uses the dialog_common theme; the second constructor lets a caller pass any other theme
        // id.
        super(context, R.style.dialog_common);
    }

    public CommonAlertDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show(){
        // The window settings are reapplied on every show, before super.show(), so they are in
        // place when the window appears; with no window the theme's defaults apply.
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
        private CharSequence negativeText;
        private CharSequence positiveText;
        private View contentView;
        private OnClickListener positiveListener, negativeListener;
        /**
         * Defaults to false, so a dialog built without setCancelable(true) ignores back presses
         * and closes only through its buttons or dismiss().
         */
        private boolean cancelable = false;

        /**
         * Applied only to the message TextView in create(), never to a custom content view.
         */
        private int gravity = Gravity.CENTER;
        /**
         * A replacement layout must contain every id create() looks up (title, message, both
         * buttons and the content container), each of the type it is cast to, or create() throws.
         */
        private int layoutResId = R.layout.dialog_alert_common;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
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

        public Builder setLayoutResId(int resId) {
            this.layoutResId = resId;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Used only when no message is set; see create().
         */
        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setPositiveButton(int resId, OnClickListener listener) {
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

        public CommonAlertDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Final so the button lambdas below can capture it, pass it to the listeners and
            // dismiss it.
            final CommonAlertDialog dialog = new CommonAlertDialog(context);
            View view = inflater.inflate(layoutResId, null);
            // The view is attached here and set again with setContentView at the end, which
            // replaces this content with the same view. Title and message are written
            // unconditionally, and a null value leaves its TextView empty.
            dialog.addContentView(view, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
            ((TextView) view.findViewById(R.id.tv_dialog_message)).setGravity(gravity);

            // A button with text but no listener is shown with no click handler, so tapping it
            // neither notifies anyone nor closes the dialog. With a listener, the listener runs
            // first and the dialog is dismissed after it returns, so the listener can still read
            // the dialog's views.
            if (positiveText != null) {
                ((TextView) view.findViewById(R.id.tv_dialog_positive)).setText(positiveText);
                if (positiveListener != null) {
                    view.findViewById(R.id.tv_dialog_positive).setOnClickListener(v -> {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    });
                }
            } else {
                // With no positive text the positive button is removed from the layout and the
                // negative one is marked activated. If both texts are null, both buttons are
                // hidden and both are activated.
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

            // The message takes priority: when both a message and a content view are set, the
            // content view is ignored. Otherwise the content view replaces every child of the
            // content container and fills it on both axes.
            if (message != null) {
                ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
            } else if (contentView != null) {
                ((LinearLayout) view.findViewById(R.id.lly_dialog_content)).removeAllViews();
                ((LinearLayout) view.findViewById(R.id.lly_dialog_content)).addView(contentView, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(view);
            // Applied to the finished dialog; see the cancelable field for the default.
            dialog.setCancelable(cancelable);

            return dialog;
        }
    }
}
