/*
 * A confirmation dialog with a title, a message, a confirm button and a back button, none of which
 * the user can close any other way. The views are bound in onCreate, so the four text setters work
 * only after the dialog has been shown once; before that the fields are null. The back button only
 * dismisses. The confirm button dismisses and then notifies the listener, and only when a listener
 * is set.
 */
package com.garlanix.tg.ent.ui.priravo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;

public class DeletePriraVoDialog extends Dialog {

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

    public DeletePriraVoDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    public void setDialogContent(String dialogContent) {
        mTvDialogContent.setText(dialogContent);
    }

    public void setDialogTitle(String dialogTitle) {
        mTvDialogTitle.setText(dialogTitle);
    }

    public void setSignBackText(String signBackText) {
        tvSignBack.setText(signBackText);
    }

    public void setSignOkText(String signOkText) {
        mTvSignOk.setText(signOkText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_course);
        ButterKnife.bind(this);
        // The back key and taps outside do not close the dialog, so the two buttons are the only
        // way out.
        setCancelable(false);
        bindClickListeners();
    }

    private void bindClickListeners() {
        tvSignBack.setOnClickListener(v -> dismiss());
        // If no listener has been set, a confirm tap does nothing at all and the dialog stays
        // open.
        mTvSignOk.setOnClickListener(v -> {
            if (confirmListener != null) {
                // The dialog is dismissed before the callback runs, so the listener can open other
                // UI without this dialog still on screen.
                dismiss();
                confirmListener.onConfirm();
            }
        });
    }

    /**
     * Package-private and may be null; it is read on each confirm tap, so it can be replaced at
     * any time.
     */
    ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
