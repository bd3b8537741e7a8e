/*
 * Binds ContractQureBean items to item_contract rows and decides by numeric status whether a row
 * opens ContractH5Activity. The creation time is shown only when it is non-zero. Status 0 shows a
 * cancel label and removes the row click. Statuses 1, 2 and 3 set a label and a click that starts
 * ContractH5Activity with the PDF URL, or show a toast when that URL is empty.
 */
package com.garlanix.tg.ent.ui.mine.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.mine.activity.ContractH5Activity;
import com.garlanix.tg.ent.ui.mine.model.ContractQureBean;

public class ContractQureAdapter extends BaseRecyclerAdapter<ContractQureBean> {

    public ContractQureAdapter() {
        super(R.layout.item_contract, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContractQureBean bean) {
        TextView signTimeTv = (TextView) holder.findView(R.id.tv_contract_sign_time);
        holder.setText(R.id.tv_contract_name, bean.getTitle());
        //如果签约时间不为空就显示签约时间
        if (bean.getDateCreated() != 0) {
            signTimeTv.setVisibility(View.VISIBLE);
            signTimeTv.setText(DateTimeUtils.formatTime(bean.getDateCreated(), "yyyy-MM-dd HH:mm"));
            holder.setVisible(R.id.tv_contract_sign_time, true);
        } else {
            holder.setVisible(R.id.tv_contract_sign_time, false);
        }
        TextView statusTv = (TextView) holder.findView(R.id.tv_contract_status);
        // A status outside 0 to 3 sets neither the label nor the click, so a recycled row keeps
        // whatever it showed before.
        switch (bean.getStatus()) {
            case 0:
                statusTv.setText("取消");
                View contractLl = holder.findView(R.id.ll_contract);
                // Clearing the listener matters because rows are recycled: a view that last showed
                // a clickable contract would otherwise still open it.
                contractLl.setOnClickListener(null);
                break;
            case 1:
                statusTv.setText("待确认");
                holder.setOnClickListener(R.id.ll_contract, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //判断url是否为空
                        if (!TextUtils.isEmpty(bean.getViewPdfUrl())) {
                            // Only the pending case also sends the contract id. Example: status 1
                            // starts the page with extras url, status=1 and id, while status 2
                            // sends only url and status.
                            context.startActivity(new Intent(context, ContractH5Activity.class).putExtra("url", bean.getViewPdfUrl()).putExtra("status", bean.getStatus()).putExtra("id", bean.getId()));
                        } else {
                            ToastUtils.showBottom("没有合同链接");
                        }
                    }
                });
                break;
            // Statuses 2 and 3 share one label and the same click behaviour.
            case 2:
            case 3:
                statusTv.setText("签署成功");
                holder.setOnClickListener(R.id.ll_contract, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //判断url是否为空
                        if (!TextUtils.isEmpty(bean.getViewPdfUrl())) {
                            context.startActivity(new Intent(context, ContractH5Activity.class).putExtra("url", bean.getViewPdfUrl()).putExtra("status", bean.getStatus()));

                        } else {
                            ToastUtils.showBottom("没有合同链接");
                        }
                    }
                });
                break;


        }
    }
}
