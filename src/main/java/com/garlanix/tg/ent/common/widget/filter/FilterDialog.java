/*
 * Shows a dialog anchored at the bottom of the screen that hosts a filter panel with a title and
 * confirm and cancel buttons. FilterDialogBuilder collects the title, button texts, listeners,
 * cancelable flag and custom view. create inflates the dialog layout, wires the buttons and swaps
 * the custom view into the container. show then pins the window to the bottom at full screen width
 * with a window animation before displaying it.
 */
package com.garlanix.tg.ent.common.widget.filter;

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

import androidx.annotation.NonNull;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DensityUtils;

public class FilterDialog extends Dialog {

    public FilterDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    public void show() {
        // Window settings are applied at show time, so each show uses the screen width current at
        // that moment.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Full screen width by content height; e.g. on a 1080px wide screen the dialog is
            // 1080px wide and as tall as its panel.
            dialogWindow.setLayout(DensityUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

            dialogWindow.setWindowAnimations(R.style.popupWindow_animation);
        }
        super.show();
    }

    public static class FilterDialogBuilder {
        private Context context;
        private CharSequence title;
        private View customView;
        private CharSequence confirmText;
        private CharSequence cancelText;
        /**
         * Defaults to true, so the dialog can be cancelled unless this is turned off.
         */
        private boolean cancelable = true;

        private DialogInterface.OnClickListener confirmListener;
        private DialogInterface.OnClickListener cancelListener;

        public FilterDialogBuilder(Context context) {
            this.context = context;
        }

        public FilterDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public FilterDialogBuilder setConfirmButton(CharSequence confirmText,
                                                    DialogInterface.OnClickListener listener) {
            this.confirmText = confirmText;
            confirmListener = listener;
            return this;
        }

        public FilterDialogBuilder setCancelButton(String cancelText,
                                                   DialogInterface.OnClickListener listener) {
            this.cancelText = cancelText;
            cancelListener = listener;
            return this;
        }

        public FilterDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Only a FilterLayout is accepted here, so a pager panel cannot be passed through this
         * builder.
         */
        public FilterDialogBuilder setCustomView(FilterLayout filterLayout) {
            this.customView = filterLayout;
            return this;
        }

        public FilterDialog create() {
            final FilterDialog dialog = new FilterDialog(context);
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.dialog_filter, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);
            tvTitle.setText(title);
            // A null text hides the button; an empty string still shows it.
            if (confirmText != null) {
                TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                tvConfirm.setText(confirmText);
                if (confirmListener != null) {
                    // The listener runs before dismiss, so it can read the panel's selections
                    // while the dialog is still showing.
                    contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                        confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    });
                }
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                contentView.findViewById(R.id.tv_confirm).setVisibility(View.INVISIBLE);
            }

            if (cancelText != null) {
                TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
                tvCancel.setText(cancelText);
                // With text but no listener, the button shows its text and a tap neither calls
                // anything nor dismisses.
                if (cancelListener != null) {
                    contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                        cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        dialog.dismiss();
                    });
                }
            } else {
                contentView.findViewById(R.id.tv_cancel).setVisibility(View.INVISIBLE);
            }

            // The layout's default children are removed and the custom view fills the container.
            if (customView != null) {
                ((LinearLayout) contentView.findViewById(R.id.dialog_container)).removeAllViews();
                ((LinearLayout) contentView.findViewById(R.id.dialog_container)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);

            return dialog;
        }
    }
}
