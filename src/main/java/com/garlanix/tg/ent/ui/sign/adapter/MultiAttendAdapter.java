/*
 * Child row adapter for the multi-select attendance screen: each row shows a student's name, a
 * selection icon from the bean's select flag, the phone number and the avatar. Tapping the phone
 * opens a dialog for that number and records a call event. Tapping the attendance info area
 * reports a course click upward with the group title and course id.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DialogUtils;
import com.garlanix.tg.ent.common.utils.StatUtils;
import com.garlanix.tg.ent.ui.sign.model.StudentNurseryItemsBean;

import java.util.List;

public class MultiAttendAdapter extends AttendStudentAdapter {

    public MultiAttendAdapter(int attendType, List<StudentNurseryItemsBean> data, String sessionKey, int catalogId) {
        super(R.layout.item_multi_attend,attendType,data,sessionKey,catalogId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentNurseryItemsBean item) {
        helper.setText(R.id.tv_name, item.getStudentName())
                .setImageResource(R.id.iv_select,item.ismSelect()?R.mipmap.ic_qiandao_duoxuan:R.mipmap.ic_qiandao_daixuan);

        // Only rows whose catalog id is 6 show the all-care marker; the else branch hides it again
        // on recycled rows.
        if(item.getCatalogId() == 6){
            helper.setVisible(R.id.tv_all_care,true);
        }else{
            helper.setVisible(R.id.tv_all_care,false);
        }

        helper.setText(R.id.tv_attend_summary,item.getPhoneNum());

        helper.setOnClickListener(R.id.tv_attend_summary, view -> {
            DialogUtils.showDialog(context, item.getPhoneNum());
            StatUtils.onCallEvent("7", "小孩签到拨打电话-商家端", item.getPhoneNum());
        });


        helper.findView(R.id.rl_attend_info).setOnClickListener(v -> {
            if (listener != null) {
                // sessionKey carries the group title passed in by
                // MultiAttendSummaryAdapter.createChildAdapter; with the student id and course id,
                // these are the three values toggleStudent matches on.
                listener.onCourseClick(String.valueOf(item.getStudentId()), sessionKey, item.getCourseId());
            }
        });

        Glide.with(context)
                .load(item.getHeadUrl())
                .centerCrop()
                .placeholder(R.mipmap.ic_morentouxiang)
                .error(R.mipmap.ic_morentouxiang)
                .into((ImageView) helper.findView(R.id.iv_avatar));
    }
}
