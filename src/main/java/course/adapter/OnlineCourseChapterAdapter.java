/*
 * Renders one row per course chapter, showing a padded index, the name, a viewer count and a
 * status area. The status area depends on whether the chapter is recorded or live. Recorded
 * chapters show a not-started label or a play icon, depending on whether a video URL exists. Live
 * chapters show the start date and time, plus a label and colour picked from the chapter's
 * business status. The mode field, set through setMode, only decides whether free-trial markers
 * may appear.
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

public class OnlineCourseChapterAdapter extends BaseRecyclerAdapter<CourseChapterModelList> {

    /**
     * Only the value 1 lets free-trial markers show; any other value, including the default 0,
     * hides them.
     */
    private int mode;

    public OnlineCourseChapterAdapter(List<CourseChapterModelList> datas) {
        super(R.layout.online_course_detail_tiem_layout, datas);
    }

    public void setMode(int mode) {
        // Mode changes every row's trial markers, so all rows are rebound.
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseChapterModelList courseChapter) {
        String fallbackStatus = "";
        // The index is 1-based and zero-padded below 10: position 0 shows 01, position 8 shows 09,
        // and position 9 shows 10.
        holder.setText(R.id.tv_online_course_index, (holder.getAdapterPosition() + 1 > 9 ? holder.getAdapterPosition() + 1 + "" : "0" + (holder.getAdapterPosition() + 1) + ""))
                .setText(R.id.tv_online_course_title, courseChapter.getName());
        // The detail suffix is appended only when at least one student attended, which matches the
        // clickable state set below. The type tag shows only for verify status 3, and the live
        // branch hides it again.
        holder.setText(R.id.tv_online_course_viewer, courseChapter.getStudentCount() + "人上过此课" + (courseChapter.getStudentCount() > 0 ? " 查看详情>" : ""))
                .setVisible(R.id.tv_online_course_type, courseChapter.getVerifyStatus() == 3);
        if (courseChapter.getStudentCount() > 0) {
            holder.setClickHandler(R.id.tv_online_course_viewer, new ChildClickListener());
        } else {
            // Recycled holders may still carry an earlier item's click handler, so both the
            // listener and the clickable flag are cleared.
            holder.setOnClickListener(R.id.tv_online_course_viewer, null)
                    .findView(R.id.tv_online_course_viewer).setClickable(false);
        }
        // 录播课程
        if (courseChapter.getOnlineType() == Constants.COURSE_RECORD) {
            // Recorded chapters have no scheduled time, so the time block is hidden.
            holder.setVisible(R.id.ll_online_course_time, false);
            if (mode == 1) {
                holder.setVisible(R.id.tv_viewer_see, courseChapter.getFreeTryFlag() == 1);
            } else {
                holder.setVisible(R.id.tv_viewer_see, false);
            }

            // A null URL and an empty URL are treated alike, as no video yet.
            if (courseChapter.getVideoUrl() == null || courseChapter.getVideoUrl().equals("")) {
                holder.setVisible(R.id.tv_online_course_status, true);
                holder.setText(R.id.tv_online_course_status, "未开课");
                holder.setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
                holder.setVisible(R.id.iv_online_course_start, false);
            } else {
                holder.setVisible(R.id.tv_online_course_status, false);
                holder.setVisible(R.id.iv_online_course_start, true);
            }
        }
        else {
            // Every view the recorded branch touches is set here as well, because a recycled row
            // may have last been bound as a recorded chapter.
            holder.setVisible(R.id.tv_online_course_status, true);
            holder.setVisible(R.id.tv_viewer_see, false);
            holder.setVisible(R.id.iv_online_course_start, false);
            holder.setVisible(R.id.tv_online_course_type, false);
            holder.setVisible(R.id.ll_online_course_time, true);
            // Start date and start time are formatted separately, the first as year-month-day and
            // the second as hours and minutes, then joined with a space.
            holder.setText(R.id.tv_online_course_time, DateTimeUtils.formatTime(Long.valueOf(courseChapter.getStartDate()), "yyyy-MM-dd") + " "
                    + DateTimeUtils.formatTime(Long.valueOf(courseChapter.getStartTime()), "HH:mm") + " 开始直播");
            if (mode == 1) {
                holder.setVisible(R.id.tv_online_course_time_see, courseChapter.getFreeTryFlag() == 1);
            } else {
                holder.setVisible(R.id.tv_online_course_time_see, false);
            }
            //INIT, READY, LIVE, LIVE_REPLAY，REPLAY, HLS_REPLAY, CLOSE,AUDIT_FAULT
            //INIT : 未开课，READY:未开始直播，LIVE:直播中，LIVE_REPLAY:待生成回放，REPLAY|HLS_REPLAY:有回放，CLOSE:已结束，AUDIT_FAULT:审核不通过
            String status = courseChapter.getBuzzStatus() == null ? fallbackStatus : courseChapter.getBuzzStatus();
            // A missing status becomes the empty fallback, which matches no case and ends in the
            // unknown-status label.
            if (status.equals("INIT")) {
                holder.setText(R.id.tv_online_course_status, "未开课");
                holder.setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            } else if (status.equals("READY")) {
                // READY is the only state drawn in the highlight colour; every other text state is
                // grey.
                holder.setText(R.id.tv_online_course_status, "开始直播");
                holder.setTextColor(R.id.tv_online_course_status, Color.parseColor("#01A1ED"));
            } else if (status.equals("LIVE")) {
                holder.setText(R.id.tv_online_course_status, "继续直播");
                holder.setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            } else if (status.equals("LIVE_REPLAY")) {
                holder.setText(R.id.tv_online_course_status, "待生成回放");
                holder.setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            } else if (status.equals("REPLAY") || status.equals("HLS_REPLAY")) {
                // Replay states replace the text label with the play icon, the same icon shown for
                // a recorded chapter that has a video.
                holder.setVisible(R.id.tv_online_course_status, false);
                holder.setVisible(R.id.iv_online_course_start, true);
            } else if (status.equals("CLOSE")) {
                holder.setText(R.id.tv_online_course_status, "已结束");
                holder.setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            } else if (status.equals("AUDIT_FAULT")) {
                holder.setText(R.id.tv_online_course_status, "审核不通过");
                holder.setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            } else {
                holder.setText(R.id.tv_online_course_status, "未知状态");
                holder.setTextColor(R.id.tv_online_course_status, Color.parseColor("#999999"));
            }
        }
    }
}
