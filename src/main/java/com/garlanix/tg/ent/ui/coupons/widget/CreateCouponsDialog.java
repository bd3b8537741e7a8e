/*
 * Collects a coupon's threshold amount and reduction amount, validates them, and passes the parsed
 * floats to an OnConfirmListener. onCreate sets the layout and binds the fields, so it must run
 * before any click can reach onViewClicked. The OK path calls listener directly, so setListener
 * should be called before the dialog is confirmed.
 */
package com.garlanix.tg.ent.ui.coupons.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;

public class CreateCouponsDialog extends Dialog {
    @BindView(R.id.ed_money_man)
    EditText edMoneyMan;
    @BindView(R.id.ed_money_jian)
    EditText edMoneyJian;
    @BindView(R.id.tv_dialog_cancel)
    TextView tvDialogCancel;
    @BindView(R.id.tv_dialog_ok)
    TextView tvDialogOk;
    OnConfirmListener listener;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public CreateCouponsDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_coupons_dialog);
        // Must follow setContentView: binding looks up the two inputs and two buttons in the
        // inflated layout and routes both button clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                this.dismiss();
                break;
            case R.id.tv_dialog_ok:
                String fullText = edMoneyMan.getText().toString();
                String reduceText = edMoneyJian.getText().toString();
                // The empty checks run before parsing. Each failure shows a bottom toast and
                // returns without dismissing, so the user can correct the input.
                if (fullText.isEmpty()) {
                    ToastUtils.showBottom("金额不能为空");
                    return;
                }
                if (reduceText.isEmpty()) {
                    ToastUtils.showBottom("减免金额不能为空");
                    return;
                }
                // The second argument is the default handed to the parser for each field.
                float fullValue = NumberUtils.parseFloatOrDefault(fullText, 0);
                float reduceValue = NumberUtils.parseFloatOrDefault(reduceText, 0);
                // Equal amounts are accepted: 50 and 50 pass, while a threshold of 50 with a
                // reduction of 60 is rejected.
                if(fullValue<reduceValue){
                    ToastUtils.showBottom("减免金额不能大于总金额");
                    return;
                }
                // The content string joins the two formatted values with no separator. The dialog
                // is dismissed only after the listener returns.
                listener.onConfirm(fullValue,reduceValue, ""+ NumberUtils.formatFloatTrimmed(fullValue)+""+NumberUtils.formatFloatTrimmed(reduceValue));
                this.dismiss();
                break;
        }
    }


    /**
     * Receives the threshold, the reduction and the combined text built in onViewClicked.
     */
    public interface OnConfirmListener {
        void onConfirm(float fv, float jv, String content);
    }
}
