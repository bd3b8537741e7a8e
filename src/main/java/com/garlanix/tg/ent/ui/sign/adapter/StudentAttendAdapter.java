/*
 * Binds one student record per row of an attendance list, showing name, avatar and a summary line
 * whose content depends on the mode passed in at construction. Mode 1 shows a phone number that
 * opens a dialog and logs a call event when tapped. Mode 2 shows the check-in time, and mode 3
 * shows the check-out time.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.DialogUtils;
import com.garlanix.tg.ent.common.utils.StatUtils;
import com.garlanix.tg.ent.ui.sign.model.StudentNurseryItemsBean;

import java.util.List;

public class StudentAttendAdapter extends BaseRecyclerAdapter<StudentNurseryItemsBean> {
    /**
     * Fixed for the adapter's lifetime. Values other than 1, 2 or 3 leave the phone icon and
     * summary text as the recycled row last had them.
     */
    private int attendType;

    public StudentAttendAdapter(List<StudentNurseryItemsBean> mDataList, int type) {
        super(R.layout.item_record, mDataList);
        this.attendType = type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentNurseryItemsBean item) {
        helper.setText(R.id.tv_name, item.getStudentName());
        // The extra label is toggled in both branches because rows are recycled; setting it only
        // when the id is 6 would leave it visible on reused rows.
        if (item.getCatalogId() == 6) {
            helper.setVisible(R.id.tv_all_care, true);
        } else {
            helper.setVisible(R.id.tv_all_care, false);
        }
        // Placeholder and error images are the same default avatar, so a missing or failing URL
        // still fills the view.
        Glide.with(context)
                .load(item.getHeadUrl())
                .centerCrop()
                .placeholder(R.mipmap.ic_morentouxiang)
                .error(R.mipmap.ic_morentouxiang)
                .into((ImageView) helper.findView(R.id.iv_avatar));
        if (attendType == 1) {
            helper.setVisible(R.id.iv_haoma, true);
            helper.setText(R.id.tv_attend_summary, item.getPhoneNum());
            // The listener is rebound on every bind, so the captured item always matches the row
            // currently shown.
            helper.setOnClickListener(R.id.tv_attend_summary, v -> {
                DialogUtils.showDialog(context, item.getPhoneNum());
                StatUtils.onCallEvent("7", "小孩签到拨打电话-商家端", item.getPhoneNum());
            });
        } else if (attendType == 2) {
            helper.setVisible(R.id.iv_haoma, false);
            // A zero timestamp means no check-in, so an "HH:mm:ss" time is formatted only for
            // non-zero values.
            if (item.getCheckInTime() != 0) {
                helper.setText(R.id.tv_attend_summary, DateTimeUtils.formatTime(item.getCheckInTime(), "HH:mm:ss") +" 签到");
            } else {
                helper.setText(R.id.tv_attend_summary,"无签到记录");
            }
        }else if (attendType == 3) {
            helper.setVisible(R.id.iv_haoma, false);
            if (item.getCheckOutTime() != 0) {
                helper.setText(R.id.tv_attend_summary, DateTimeUtils.formatTime(item.getCheckOutTime(), "HH:mm:ss") +" 签退");
            } else {
                helper.setText(R.id.tv_attend_summary,"无签退记录");
            }
        }
    }
}
