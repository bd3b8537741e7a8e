/*
 * Attendance recognition dialog that adds a confirm step: confirming hands the record body and
 * image URL to AttendCaptureManager and waits for its leave callback. The callback is registered
 * while the window is attached and cleared on detach. A submitting flag blocks repeat confirms
 * until a failure result resets it. On success the dialog closes and onRecognizeSuccess lets
 * subclasses react; unlike the base class, it never closes itself on a timer.
 */
package com.garlanix.tg.ent.ui.face.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.attendrecord.AttendRecordBody;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.leave.model.LeaveSuccessBean;

import app.attend.capture.AttendCaptureManager;

public class AttendRecognizeResultDialog extends FaceRecognizeResultDialog
        implements View.OnClickListener, AttendCaptureManager.LeaveCallback {
    private boolean submitting;
    private Button confirmButton;
    private AttendRecordBody recordBody;

    public AttendRecognizeResultDialog(@NonNull Context context, String imageUrl, String resultName, AttendRecordBody recordBody) {
        super(context, imageUrl, resultName);
        this.recordBody = recordBody;

    }

    public AttendRecognizeResultDialog(@NonNull Context context, String imageUrl) {
        // Leaves recordBody null; the base class treats the missing name as a failed recognition,
        // so the confirm button is hidden.
        super(context, imageUrl);
    }

    @Override
    protected void bindResult() {
        super.bindResult();
        Button againButton = findViewById(R.id.btn_again_recognize);
        againButton.setOnClickListener(this);
        confirmButton = findViewById(R.id.btn_confirm_recognize);
        // On failure only the retry button remains, widened to 150dp and centred horizontally.
        if (recognizeFailed) {
            confirmButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) againButton.getLayoutParams();
            params.width = DensityUtils.dp2px(150F);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            againButton.setLayoutParams(params);
        } else {
            confirmButton.setOnClickListener(this);
        }
    }

    protected void submitRecord() {
        if (submitting) {
            ToastUtils.showBottom("正在保存记录");
            return;
        }
        confirmButton.setText("正在保存...");
        submitting = true;
        // The outcome arrives later through onLeaveResult, not from this call.
        AttendCaptureManager.getInstance().cacheBody(imageUrl, recordBody);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AttendCaptureManager.getInstance().setLeaveCallback(this);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view, including the retry button, just closes the dialog.
        switch (v.getId()) {
            case R.id.btn_confirm_recognize:
                submitRecord();
                break;
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AttendCaptureManager.getInstance().setLeaveCallback((AttendCaptureManager.LeaveCallback) null);
    }

    @Override
    public void onLeaveResult(boolean result, LeaveSuccessBean successBean, String message) {
        if (result) {
            dismiss();
            onRecognizeSuccess(successBean);
        } else {
            // Restoring the label and clearing the flag lets the user confirm again after a
            // failure.
            confirmButton.setText("确认");
            submitting = false;
            ToastUtils.showBottom(message);
        }
    }

    /**
     * 记录提交结果回调
     */
    protected void onRecognizeSuccess(LeaveSuccessBean successBean) {

    }

    /**
     * This empty override schedules no auto-dismiss timer, so the dialog stays open until the user
     * acts or a result arrives; the base window gravity and animation are not applied either.
     */
    @Override
    protected void autoDismiss() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdraw_recognize_result;
    }

    @Override
    protected int getBackgroundRes(boolean isFailed) {
        return isFailed ? R.drawable.shape_dialog_handle_recoginze_failure : R.drawable.shape_dialog_handle_recoginze_success;
    }
}
