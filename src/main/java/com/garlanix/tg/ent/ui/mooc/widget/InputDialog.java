/*
 * Wraps the common dialog widget's builder. The constructor stores the context and the tips, and
 * setListener is optional. Each call to show builds and shows a new dialog, and the positive
 * button passes the trimmed text to the listener.
 */
package com.garlanix.tg.ent.ui.mooc.widget;

import android.content.Context;
import android.text.TextUtils;

/**
 * Asks for the name of a live room; the tips from the server are shown as the dialog's title.
 */
public class InputDialog {

    public interface OnInputListener {
        void onInput(String roomName);
    }

    private final Context context;
    private final String tips;
    private OnInputListener listener;

    public InputDialog(Context context, String tips) {
        this.context = context;
        this.tips = tips;
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The fully qualified name avoids a clash with this class's own name. The one-slot array
        // lets the positive-button lambda reach the dialog that create() returns after the lambda
        // is written, which a captured local could not.
        final com.garlanix.tg.ent.common.widget.dialog.InputDialog[] holder = new com.garlanix.tg.ent.common.widget.dialog.InputDialog[1];
        holder[0] = new com.garlanix.tg.ent.common.widget.dialog.InputDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(tips) ? "直播间名称" : tips)
                .setHint("请输入直播间名称")
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    // With no listener set, confirming passes nothing on. The text is trimmed, so
                    // an all-blank entry arrives as an empty string.
                    if (listener != null) {
                        listener.onInput(holder[0].getInputView().getText().toString().trim());
                    }
                })
                .setCancelable(true)
                .create();
        holder[0].show();
    }
}
