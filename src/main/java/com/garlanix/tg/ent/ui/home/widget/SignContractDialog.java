/*
 * Reminds the user how many contracts are still unsigned, using a HomeShopBean.Contract passed in
 * at construction. onCreate clears the window background, inflates the layout, binds the views and
 * fills in the count. onAttachedToWindow then fixes the width at 250dp. Either button closes the
 * dialog, and the sign button then opens a web page for a single contract or the contract list for
 * several.
 */
package com.garlanix.tg.ent.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.home.HomeShopBean;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.mine.activity.ContractListActivity;

public class SignContractDialog extends Dialog {
    @BindView(R.id.tv_sign_contract)
    TextView mTvSignContract;
    private HomeShopBean.Contract contract;

    public SignContractDialog(@NonNull Context context, HomeShopBean.Contract contract) {
        super(context, R.style.dialog_common);
        this.contract = contract;
    }


    private void adjustWidth() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // 250dp is converted for the device, for example 750 px at density 3; the width is
            // applied once the window is attached.
            lp.width = DensityUtils.dp2px(getContext(), 250F);
            window.setAttributes(lp);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        adjustWidth();
    }


    @OnClick({R.id.btn_sign, R.id.iv_close})
    public void onClick(View view) {
        // dismiss runs first for both ids, so the close icon needs no branch of its own.
        dismiss();
        if (view.getId() == R.id.btn_sign) {
            // Exactly one unsigned contract opens the first entry of its link list directly; any
            // other count, including 0, opens ContractListActivity.
            if (contract.getUnSignCount() == 1) {
                CommonH5Activity.start(getContext(), contract.getLinkList().get(0));
            } else {
                getContext().startActivity(new Intent(getContext(), ContractListActivity.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_sign_contract);
        ButterKnife.bind(this);
        // The message is built from the current unsigned count when the dialog is created; it is
        // not updated later.
        mTvSignContract.setText("您有" + contract.getUnSignCount() + "份合同未签署\n为保障您的权益，请尽快签署");
    }

}
