/*
 * Shows an agent's avatar, name and mobile number in a dialog with cancel and call buttons. The
 * AgentInfoBean given to the constructor is first read in onCreate, on the first show(), so it
 * must be non-null by then. Cancel only dismisses. Call dismisses and then passes the mobile
 * number to DialogUtils.showDialog with the context stored at construction.
 */
package com.garlanix.tg.ent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.mine.store.AgentInfoBean;
import com.garlanix.tg.ent.common.utils.DialogUtils;

public class LimitDialog extends Dialog {

    @BindView(R.id.iv_cs_logo)
    ImageView ivCsLogo;
    @BindView(R.id.tv_cs_name)
    TextView tvCsName;
    @BindView(R.id.tv_cs_phone)
    TextView tvCsPhone;
    @BindView(R.id.tv_cs_cancel)
    TextView tvCsCancel;
    @BindView(R.id.tv_cs_call_phone)
    TextView tvCsCallPhone;
    private Context context;
    private AgentInfoBean agentInfo;

    public LimitDialog(@NonNull Context context, AgentInfoBean agentInfo) {
        super(context, R.style.dialog_common);
        this.context = context;
        this.agentInfo = agentInfo;
    }

    private void bindAgentInfo() {
        // Glide loads the avatar asynchronously into ivCsLogo, showing cs_limit while loading and
        // keeping it if the load fails.
        Glide.with(context).load(agentInfo.getAvatar()).placeholder(R.mipmap.cs_limit).error(R.mipmap.cs_limit).into(ivCsLogo);
        // Each line is a fixed label followed by the value; Java string concatenation renders a
        // null value as "null".
        tvCsName.setText("姓名：" + agentInfo.getName());
        tvCsPhone.setText("电话：" + agentInfo.getMobile());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_limit);
        ButterKnife.bind(this);
        setCancelable(true);

        // This must come after ButterKnife.bind, because it writes into the bound views.
        bindAgentInfo();
    }


    @OnClick({R.id.tv_cs_cancel, R.id.tv_cs_call_phone})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.tv_cs_cancel:
                dismiss();
                break;
            case R.id.tv_cs_call_phone:
                dismiss();
                // The dialog is dismissed before the next step is opened with the same phone
                // number shown in tvCsPhone.
                DialogUtils.showDialog(context, agentInfo.getMobile());
                break;
        }
    }
}
