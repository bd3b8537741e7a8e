/*
 * Lists attendance groups, each with a title, a student count and a nested student list that
 * expands and collapses. Every bind builds a new StudentAttendAdapter from the group's students
 * and the status given at construction. A tap on a nested student is forwarded to the
 * OnStudentClickListener.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.ui.sign.model.AttendSummaryInfoV4;
import com.garlanix.tg.ent.ui.sign.model.StudentNurseryItemsBean;

public class AttendSummaryAdapter extends BaseRecyclerAdapter<AttendSummaryInfoV4> {
    private OnStudentClickListener listener;
    private int status;

    public AttendSummaryAdapter(int status) {
        super(R.layout.item_record_summary, null);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder holder, final AttendSummaryInfoV4 item) {
        // The count is 0 when CollectionUtils.isEmpty reports the group's list empty, otherwise it
        // is the list size, so 3 students read "3人". The arrow icon follows ismExpand.
        holder.setText(R.id.tv_attend_type, item.getmTitle())
                .setOnClickListener(R.id.ll_attend_type, new ChildClickListener())
                .setText(R.id.tv_attend_num, String.format("%d人",
                        CollectionUtils.isEmpty(item.getmAttendInfoList()) ? 0 : item.getmAttendInfoList().size()))
                .setImageResource(R.id.iv_arrow, item.ismExpand() ? R.mipmap.ic_qiandao_xial : R.mipmap.icon_detail);
        // The nested list is hidden unless the group is expanded. It is still bound either way.
        holder.setVisible(R.id.attend_list, item.ismExpand());
        // A new adapter and layout manager are set on every bind, so a recycled row never shows
        // the previous group's students.
        final StudentAttendAdapter studentAdapter = new StudentAttendAdapter(item.getmAttendInfoList(), status);

        studentAdapter.setOnItemClickListener((view, position) -> {
            if (listener != null) {
                listener.onStudentClick(studentAdapter.getItem(position));
            }
        });

        RecyclerView attendList = (RecyclerView) holder.findView(R.id.attend_list);
        attendList.setFocusableInTouchMode(false);
        attendList.requestFocus();
        attendList.setLayoutManager(new LinearLayoutManager(context));
        attendList.setAdapter(studentAdapter);

    }

    public void setOnStudentClickListener(AttendSummaryAdapter.OnStudentClickListener listener) {
        this.listener = listener;
    }

    public interface OnStudentClickListener {
        void onStudentClick(StudentNurseryItemsBean model);
    }
}
