/*
 * Shows a non-cancelable dialog built from a TipsBean. onCreate inflates the layout and binds the
 * views with ButterKnife, then fills a vertical list from the bean's shop tip list and a text view
 * from its tips text. The confirm button dismisses the dialog first and then notifies an optional
 * listener. The view fields stay null until onCreate has bound them, so setVipTitle and setContent
 * only work once the dialog has been shown.
 */
package com.garlanix.tg.ent.ui.vip.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.ui.vip.model.ShopVipTipListBean;
import com.garlanix.tg.ent.ui.vip.model.TipsBean;

import app.vip.adapter.ShopVipTipAdapter;

public class BuySuccessDialog extends Dialog {

    private Context context;
    private TipsBean tipsBean;

    /**
     * tipsBean is stored unchecked here but dereferenced in setupContent, so a null bean fails
     * when the dialog is created.
     */
    public BuySuccessDialog(@NonNull Context context, TipsBean tipsBean) {
        super(context, R.style.dialog_transparent_bg);
        this.context = context;
        this.tipsBean = tipsBean;
    }

    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.ll_vip_store)
    RecyclerView llVipStore;

    private void setupContent() {
        BaseRecyclerAdapter<ShopVipTipListBean> adapter = new ShopVipTipAdapter();
        adapter.setData(tipsBean.getShopVipTipList());
        llVipStore.setLayoutManager(new LinearLayoutManager(context));
        llVipStore.setAdapter(adapter);
        setContent(tipsBean.getTips());
    }


    public void setVipTitle(String vipTitle) {
        tvVipTitle.setText(vipTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_success);
        ButterKnife.bind(this);
        // Back presses and outside touches cannot cancel the dialog.
        this.setCancelable(false);

        setupContent();
    }

    @OnClick({R.id.tv_btn_ok})
    public void onViewClicked() {
        // Dismisses before calling back; with no listener set, the click only closes the dialog.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
