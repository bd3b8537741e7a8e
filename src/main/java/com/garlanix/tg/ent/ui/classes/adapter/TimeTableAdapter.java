/*
 * Binds a grid of class sessions, showing the lesson number, check-ins out of totalCount, leave
 * count, started or not-started status and the date. When the list uses a GridLayoutManager, a
 * span lookup makes four view types fill a whole row. totalCount is set from outside and is not
 * redrawn by its setter.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.classes.model.ClassesTimeTable;

public class TimeTableAdapter extends BaseRecyclerAdapter<ClassesTimeTable> {

    /**
     * Used as the denominator of the roll-call text; it stays 0 until setTotalCount is called.
     */
    private int totalCount;

    public TimeTableAdapter() {
        super(R.layout.item_classes_hour, null);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void clear() {
        getData().clear();
        notifyChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the lookup, and it replaces any span lookup already set on
        // that manager.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The position here is the adapter position, so header rows are also checked
                    // against the full-row view types.
                    int viewType = getItemViewType(position);
                    if (isSpecialViewType(viewType)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    /* View types that take the whole row */
    protected boolean isSpecialViewType(int viewType) {
        return viewType == 0x555
                || viewType == 0x111
                || viewType == 0x333
                || viewType == 0x222;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassesTimeTable item) {
        // Example with no headers: position 0 gives |0−2| % 2 = 0, so both dividers show; position
        // 1 gives 1, so only the right divider shows. Even data indices therefore get the left
        // divider as well.
        boolean isEnd = (Math.abs(holder.getAdapterPosition() - getHeaderLayoutCount() - 2) % 2) == 0;
        if (isEnd) {
            holder.setVisible(R.id.left_divider, true).setVisible(R.id.right_divider, true);
        } else {
            holder.setVisible(R.id.left_divider, false).setVisible(R.id.right_divider, true);
        }
        int index = getPositionIndex(holder);
        // Lesson numbers start at 1 and are zero-padded below 10; for example, index 4 shows
        // "第05节".
        int hour = index + 1;
        holder.setText(R.id.tv_classes_hour,
                String.format("第%s节", hour < 10 ? ("0" + hour) : (hour + "")))
                .setText(R.id.tv_roll_call, String.format("点名：%d/%s", item.getCheckInCount(), totalCount))
                .setText(R.id.tv_not_yet_arrived, String.format("请假：%d", item.getLeaveCount()))
                .setText(R.id.tv_classes_hour_status,
                        System.currentTimeMillis() > item.getStartTime() ? "已开课" : "未开课")
                .setTextColor(R.id.tv_classes_hour_status,
                        System.currentTimeMillis() > item.getStartTime() ? 0xFF00CC66 : 0xFFFF9802)
                .setText(R.id.tv_timetable_time, DateTimeUtils.formatTime(item.getStartTime(), "yyyy-MM-dd"));
    }

    private int getPositionIndex(BaseViewHolder holder) {
        // Removes header rows from the adapter position to get the data index.
        return holder.getAdapterPosition() - getHeaderLayoutCount();
    }

}
