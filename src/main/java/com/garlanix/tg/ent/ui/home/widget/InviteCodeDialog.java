/*
 * Collects an invite code in a title-less dialog that a touch outside cannot close. OK passes
 * non-empty text to the InviteCodeListener and closes, and Cancel closes and reports onCancel.
 * With no listener set, both buttons just close the dialog.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;

public class InviteCodeDialog extends Dialog {
    /**
     * Package-visible and null until setInviteCodeListener is called. The OK branch behaves
     * differently with a listener and without one.
     */
    InviteCodeListener listener;
    @BindView(R.id.ed_invite_code)
    EditText edInviteCode;

    public InviteCodeDialog(@NonNull Context context) {
        super(context);
    }

    public void setInviteCodeListener(InviteCodeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_invite_code_dialog);
        ButterKnife.bind(this);
        // Only outside touches are disabled, so the back key can still cancel the dialog, and that
        // path does not call onCancel.
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_btn_ok, R.id.tv_btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_ok:
                // Stays open on empty input so the toast shows over it and the user can retry.
                // Without a listener nothing is checked.
                if (listener == null || !edInviteCode.getText().toString().isEmpty()) {
                    dismiss();
                }
                // dismiss runs before onConfirm, so the listener is called on a closing dialog.
                // The text is not trimmed, so a single space counts as a code.
                if (listener != null) {
                    if (!edInviteCode.getText().toString().isEmpty()) {
                        listener.onConfirm(edInviteCode.getText().toString());
                    } else {
                        ToastUtils.showBottom("邀请码不能为空");
                    }
                }
                break;
            case R.id.tv_btn_cancel:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
    }

    public interface InviteCodeListener {
        void onConfirm(String info);

        void onCancel();
    }
}
