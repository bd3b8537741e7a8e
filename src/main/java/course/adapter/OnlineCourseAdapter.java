/*
 * Binds each course chapter into a recycler row. Each row shows a zero-padded position number, the
 * chapter name and a learner count, and the count becomes clickable when it is above zero. The
 * status area depends on the chapter type. Recorded chapters show either a grey not-started label
 * or a start icon, depending on their video URL and verify status. Live chapters show the
 * formatted start date and time, and their broadcast status string is mapped to a label and
 * colour. The mode field decides whether try-view marks appear, and setMode rebinds every row.
 */
package course.adapter;

import android.graphics.Color;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.mooc.model.Constants;
import com.garlanix.tg.ent.ui.mooc.model.CourseChapterModelList;

import java.util.List;

public class OnlineCourseAdapter extends BaseRecyclerAdapter<CourseChapterModelList> {

    // 为1时，对可试看(freeTryFlag==1)的课程显示试看标记
    private int mode;

    /**
     * notifyDataSetChanged makes every visible row run convert again. Without it, rows already on
     * screen would keep try-view marks from the old mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public OnlineCourseAdapter(List<CourseChapterModelList> data) {
        super(R.layout.recommend_online_course_detail_tiem_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseChapterModelList chapterModelList) {
        // The adapter position is zero-based, so 1 is added, and values below 10 get a leading
        // "0": position 0 gives "01", position 9 gives "10", position 99 gives "100".
        String index = (holder.getAdapterPosition() + 1 > 9) ? ((holder.getAdapterPosition() + 1) + "") : ("0" + (holder.getAdapterPosition() + 1));
        holder.setText(R.id.tv_online_course_index, index)
                .setText(R.id.tv_online_course_title, chapterModelList.getName());
        // The view-details suffix is added only for a positive count: 0 gives "0人上过此课", and 5
        // gives "5人上过此课 查看详情>".
        holder.setText(R.id.tv_online_course_viewer, chapterModelList.getStudentCount() + "人上过此课" + ((chapterModelList.getStudentCount() > 0) ? " 查看详情>" : ""));
        // The click handler is attached only when the count text carries the view-details suffix.
        if (chapterModelList.getStudentCount() > 0) {
            holder.setClickHandler(R.id.tv_online_course_viewer, new ChildClickListener());
        }
        // A recorded chapter has no scheduled start, so the live time row is hidden.
        if (chapterModelList.getOnlineType() == Constants.COURSE_RECORD) {//录播课
            holder.setVisible(R.id.ll_online_course_time, false);

            if (mode == 1) {
                holder.setVisible(R.id.tv_viewer_see, (chapterModelList.getFreeTryFlag() == 1));
            } else {
                // The mark is hidden explicitly because recycled rows may still show it from an
                // earlier bind.
                holder.setVisible(R.id.tv_viewer_see, false);
            }

            // The null check runs first so equals is never called on null. A missing or empty URL,
            // or verify status 3, shows grey "未开课" and hides the start icon.
            if (chapterModelList.getVideoUrl() == null || chapterModelList.getVideoUrl().equals("") || chapterModelList.getVerifyStatus() == 3) {
                holder.setVisible(R.id.tv_online_course_status, true)
                        .setText(R.id.tv_online_course_status, "未开课")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"))
                        .setVisible(R.id.iv_online_course_start, false);
            } else {
                // A playable recorded chapter drops the status text and shows only the start icon.
                holder.setVisible(R.id.tv_online_course_status, false)
                        .setVisible(R.id.iv_online_course_start, true);
            }
        } else {//直播课
            // A live chapter always resets the recorded-only views. The time text joins two
            // separate fields: the date formatted as yyyy-MM-dd and the time formatted as HH:mm.
            holder.setVisible(R.id.tv_online_course_status, true)
                    .setVisible(R.id.tv_viewer_see, false)
                    .setVisible(R.id.iv_online_course_start, false)
                    .setVisible(R.id.ll_online_course_time, true)
                    .setText(R.id.tv_online_course_time, DateTimeUtils.formatTime(chapterModelList.getStartDate(), "yyyy-MM-dd") + " " + DateTimeUtils.formatTime(chapterModelList.getStartTime(), "HH:mm") + " 开始直播");
            // Live rows put their try-view mark inside the time row, which is a different view
            // from the one recorded rows use.
            if (mode == 1) {
                holder.setVisible(R.id.tv_online_course_time_see, (chapterModelList.getFreeTryFlag() == 1));
            } else {
                holder.setVisible(R.id.tv_online_course_time_see, false);
            }
            // A null status becomes "", so the equals calls below cannot throw, and "" falls
            // through to the unknown-status branch.
            String state = chapterModelList.getBuzzStatus() == null ? "" : chapterModelList.getBuzzStatus();
            //直播状态
            if (state.equals("INIT")) {
                holder.setText(R.id.tv_online_course_status, "未开课")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            } else if (state.equals("READY")) {
                // READY is shown the same way as INIT, as not started.
                holder.setText(R.id.tv_online_course_status, "未开课")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            } else if (state.equals("LIVE")) {
                // LIVE is the only state given a non-grey colour, green #00CC66.
                holder.setText(R.id.tv_online_course_status, "上课中")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#00CC66"));
            } else if (state.equals("LIVE_REPLAY")) {
                holder.setText(R.id.tv_online_course_status, "待生成回放")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            } else if (state.equals("REPLAY") || state.equals("HLS_REPLAY")) {//已生成回放
                // Once a replay exists, the row looks like a playable recorded chapter: the status
                // is hidden and the start icon is shown.
                holder.setVisible(R.id.tv_online_course_status, false)
                        .setVisible(R.id.iv_online_course_start, true);
            } else if (state.equals("CLOSE")) {
                holder.setText(R.id.tv_online_course_status, "已结束")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            } else if (state.equals("AUDIT_FAULT")) {
                holder.setText(R.id.tv_online_course_status, "审核不通过")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            } else {
                // Any status not listed above, including a null one, shows "未知状态" in grey.
                holder.setText(R.id.tv_online_course_status, "未知状态")
                        .setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            }
        }
    }
}
