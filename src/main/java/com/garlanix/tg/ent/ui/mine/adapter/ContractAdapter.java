/*
 * Binds Contract items to item_contract rows. Each row shows the title, a status label chosen from
 * ContractStatus, and an optional sign time. The sign time is visible only when the status is
 * known, is not UN_SIGN, and a sign timestamp exists; otherwise it is hidden.
 */
package com.garlanix.tg.ent.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.enums.ContractStatus;
import com.garlanix.tg.ent.ui.mine.model.Contract;

public class ContractAdapter extends BaseRecyclerAdapter<Contract> {

    public ContractAdapter() {
        super(R.layout.item_contract, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Contract contract) {
        TextView signTimeTv = (TextView) holder.findView(R.id.tv_contract_sign_time);
        holder.setText(R.id.tv_contract_name, contract.getTitle());
        ContractStatus contractStatus = ContractStatus.getStatus(contract.getStatus());
        // Example: a SIGN contract with a timestamp shows it as yyyy-MM-dd HH:mm, while an UN_SIGN
        // contract hides the time even if a timestamp is set.
        if (contractStatus != null && contractStatus != ContractStatus.UN_SIGN) {
            if (contract.getSignTimeStamp() != null) {
                signTimeTv.setVisibility(View.VISIBLE);
                signTimeTv.setText(DateTimeUtils.formatTime(contract.getSignTimeStamp(), "yyyy-MM-dd HH:mm"));
            } else {
                signTimeTv.setVisibility(View.GONE);
            }
        } else {
            signTimeTv.setVisibility(View.GONE);
        }
        TextView statusTv = (TextView) holder.findView(R.id.tv_contract_status);
        // When getStatus yields null, the status label is hidden instead of showing stale text.
        if (contractStatus == null) {
            statusTv.setVisibility(View.GONE);
        } else {
            statusTv.setVisibility(View.VISIBLE);
            // Any enum value other than these four sets no text, so a recycled row would keep its
            // previous label.
            switch (contractStatus) {
                case UN_SIGN:
                    statusTv.setText("待签署");
                    break;
                case SIGN:
                    statusTv.setText("签署成功");
                    break;
                case FILED:
                    statusTv.setText("已归档");
                    break;
                case REVOKE:
                    statusTv.setText("已撤销");
                    break;
            }
        }
    }
}
