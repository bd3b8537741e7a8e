/*
 * Binds timetable entries into recycler rows. Each row shows either a zero-padded number or a sort
 * icon, chosen by sortMode. Live entries show their start time in grey. Recorded entries show
 * whether a video is uploaded, in red when it is missing, plus an audit-failure note when audit
 * status is 3. Every row gets a click handler on its edit icon, and both setters rebind all rows.
 */
package course.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.mooc.model.Constants;
import com.garlanix.tg.ent.ui.mooc.model.TimeTable;

public class TimeTableAdapter extends BaseRecyclerAdapter<TimeTable> {

    // 为1时，对可试看(freeTryFlag==1)的课时显示试看标记
    private int mode;
    /**
     * When true, the row number is hidden and the sort icon is shown; when false, which is the
     * default, the reverse.
     */
    private boolean sortMode;

    public void setSortMode(boolean sortMode) {
        this.sortMode = sortMode;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public TimeTableAdapter() {
        super(R.layout.item_online_course_time_table, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeTable item) {
        // The number is padded like a course index: position 0 gives "01", and position 10 gives
        // "11".
        holder.setVisible(R.id.tv_time_table_number, !sortMode)
                .setVisible(R.id.iv_time_table_sort, sortMode)
                .setText(R.id.tv_time_table_name, item.getName())
                .setText(R.id.tv_time_table_number, ((holder.getAdapterPosition() + 1 > 9) ? ((holder.getAdapterPosition() + 1) + "") : ("0" + (holder.getAdapterPosition() + 1))));
        if (item.getOnlineType() == Constants.COURSE_LIVE) {//直播
            holder.setVisible(R.id.tv_time_table_audit_status, false);
            // Live entries carry one combined time field formatted as yyyy-MM-dd HH:mm. 0xFF999999
            // is an opaque ARGB grey.
            holder.setText(R.id.tv_time_table_status, DateTimeUtils.formatTime(item.getLiveTime(), "yyyy-MM-dd HH:mm") + "开始直播").setTextColor(R.id.tv_time_table_status, 0xFF999999);
        } else {//录播
            if (StringUtils.isEmpty(item.getVideoUrl())) {//未上传课件
                // A missing video is flagged in opaque red, 0xFFE81717.
                holder.setText(R.id.tv_time_table_status, "未上传视频").setTextColor(R.id.tv_time_table_status, 0xFFE81717);
            } else {//上传课件
                holder.setText(R.id.tv_time_table_status, "已上传视频").setTextColor(R.id.tv_time_table_status, 0xFF999999);
            }
            // The audit note is set independently of the upload text, so a row can show "已上传视频"
            // together with the failure note.
            if (item.getAuditStatus() == 3) {//审核不通过
                holder.setVisible(R.id.tv_time_table_audit_status, true)
                        .setText(R.id.tv_time_table_audit_status, "审核不通过，请重新上传视频");
            } else {
                // The note is cleared explicitly because recycled rows may still show it from an
                // earlier bind.
                holder.setVisible(R.id.tv_time_table_audit_status, false);
            }
        }
        // The try-view mark can be shown only when mode is 1.
        if (mode == 1) {
            holder.setVisible(R.id.tv_viewer_see, (item.getFreeTryFlag() == 1));
        } else {
            holder.setVisible(R.id.tv_viewer_see, false);
        }
        // The edit handler is attached to every row, whatever the mode or sortMode.
        holder.setClickHandler(R.id.iv_time_table_edit, new ChildClickListener());
    }
}
