/*
 * Shows a prompt with a title, a message and two buttons, back and OK, that the user cannot
 * cancel. onCreate inflates and binds the views and disables cancelling by the back key or by
 * touching outside. It then attaches click handlers that forward to optional listeners. Unlike the
 * other dialogs here, it never dismisses itself, so closing it is left to those listeners.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;

public class ShareWarmDialog extends Dialog {

    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R.id.tv_dialog_content)
    TextView mTvDialogContent;
    @BindView(R.id.tv_sign_ok)
    TextView mTvSignOk;
    @BindView(R.id.lly_dialog_common)
    LinearLayout mLlyDialogCommon;
    @BindView(R.id.tv_sign_back)
    TextView tvSignBack;

    OnOkClickListener okListener;
    OnBackClickListener backListener;

    public ShareWarmDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * mTvDialogContent is bound in onCreate, so setContent and setTitle work only after the dialog
     * has been shown; before that the field is null.
     */
    public void setContent(String content) {
        mTvDialogContent.setText(content);
    }

    /**
     * This overloads Dialog.setTitle with a String parameter, so a String argument sets the title
     * view in the layout rather than the window title.
     */
    public void setTitle(String title) {
        mTvDialogTitle.setText(title);
    }

    public ShareWarmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShareWarmDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_share_warm);
        ButterKnife.bind(this);
        setCancelable(false);
        bindListeners();
    }

    /**
     * The listeners are read when a click happens, not captured here, so setOkListener and
     * setBackListener may be called before or after show.
     */
    private void bindListeners() {
        tvSignBack.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onBackClick();
            }
        });

        mTvSignOk.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onConfirm();
            }
        });
    }

    public void setOkListener(OnOkClickListener okListener) {
        this.okListener = okListener;
    }

    public void setBackListener(OnBackClickListener backListener) {
        this.backListener = backListener;
    }

    public interface OnOkClickListener {

        void onConfirm();
    }

    public interface OnBackClickListener {

        void onBackClick();
    }
}
