/*
 * Renders one row per OperateDataListBean: a month-day date, a count and a signed percentage
 * change. The type fixed at construction picks which pair of bean fields fills the count and
 * percentage. It uses the TYPE constants of OperateDataActivity, and for any other type only the
 * date is set.
 */
package com.garlanix.tg.ent.ui.home.adapter;

import android.graphics.Color;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.home.activity.OperateDataActivity;
import com.garlanix.tg.ent.ui.home.model.OperateDataListBean;

public class OperateDataAdapter extends BaseRecyclerAdapter<OperateDataListBean> {
    /**
     * One adapter shows one kind of figure; making it show another kind means building a new
     * adapter.
     */
    private int type;

    public OperateDataAdapter(int type) {
        // No initial data is passed; rows arrive later through the base adapter.
        super(R.layout.operate_data_item_layout, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateDataListBean item) {
        // The creation time is converted with Long.valueOf and formatted as "MM-dd" by
        // DateTimeUtils.
        helper.setText(R.id.tv_date, DateTimeUtils.formatTime(Long.valueOf(item.getDateCreated()), "MM-dd"));
        String present;
        if (type == OperateDataActivity.TYPE_BROWSE) {
            helper.setText(R.id.tv_count, item.getTotalBrowseNum() + "");
            // Zero or positive rates get a plus sign and red text, while negative rates keep their
            // own minus sign and use grey: 12 gives "+12%" in red, -5 gives "-5%" in grey, and 0
            // gives "+0%" in red.
            if(item.getBrowseNumRate()>=0){
                present = "+"+item.getBrowseNumRate()+"%";
                helper.setText(R.id.tv_present, present).setTextColor(R.id.tv_present, Color.parseColor("#E93434"));
            }else{
                present = item.getBrowseNumRate()+"%";
                helper.setText(R.id.tv_present, present).setTextColor(R.id.tv_present, Color.parseColor("#666666"));
            }
        } else if(type == OperateDataActivity.TYPE_SIGN_UP){
            // Same rule as for browse counts, applied to sign-up totals and their rate.
            helper.setText(R.id.tv_count, item.getTotalSignUpNum() + "");
            if(item.getSignUpNumRate()>=0){
                present = "+"+item.getSignUpNumRate()+"%";
                helper.setText(R.id.tv_present, present).setTextColor(R.id.tv_present, Color.parseColor("#E93434"));
            }else{
                present = item.getSignUpNumRate()+"%";
                helper.setText(R.id.tv_present, present).setTextColor(R.id.tv_present, Color.parseColor("#666666"));
            }
        }
        else if (type == OperateDataActivity.TYPE_ORDER) {
            // Same rule again, applied to order counts and their rate.
            helper.setText(R.id.tv_count, item.getOrderNum() + "");
            if(item.getOrderNumRate()>=0){
                present = "+"+item.getOrderNumRate()+"%";
                helper.setText(R.id.tv_present, present).setTextColor(R.id.tv_present, Color.parseColor("#E93434"));
            }else{
                present = item.getOrderNumRate()+"%";
                helper.setText(R.id.tv_present, present).setTextColor(R.id.tv_present, Color.parseColor("#666666"));
            }
        }
    }
}
