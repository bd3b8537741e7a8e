/*
 * Binds teacher experience records into a recycler list through the shared base adapter, one row
 * per record. Each row shows the experience text and an employment period built from the record's
 * start and departure timestamps.
 */
package app.teacher.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.manager.model.TeacherExperienceListBean;

/**
 * 老师经历
 */
public class TeacherExperienceAdapter extends BaseRecyclerAdapter<TeacherExperienceListBean> {


    public TeacherExperienceAdapter() {
        super(R.layout.teacher_experience_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeacherExperienceListBean item) {
        // The period is rendered as "yyyy.MM.dd-yyyy.MM.dd": the start time and the departure time
        // are each formatted separately, then joined with a hyphen.
        holder.setText(R.id.tv_experience, item.getContent()).setText(R.id.tv_time_rank, DateTimeUtils.formatTime(Long.valueOf(item.getInitiationTime()), "yyyy.MM.dd") + "-" + DateTimeUtils.formatTime(Long.valueOf(item.getDepartureTime()), "yyyy.MM.dd"));
    }
}
