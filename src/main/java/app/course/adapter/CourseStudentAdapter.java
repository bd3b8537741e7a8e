/*
 * Binds each enrolled student to a row showing an avatar, a name and an attendance period. The
 * avatar loads through Glide, and the period joins the start and end times, each formatted as
 * yyyy.MM.dd, with a hyphen.
 */
package app.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.course.model.CourseStudent;

public class CourseStudentAdapter extends BaseRecyclerAdapter<CourseStudent> {

    /**
     * Kept for Glide, which needs a context on every bind.
     */
    private Context context;

    public CourseStudentAdapter(Context context) {
        super(R.layout.course_student_item_layout, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseStudent item) {
        // The placeholder and the error image are the same default avatar, so an avatar that is
        // missing or fails to load looks the same as one still loading.
        Glide.with(context)
                .load(item.getAvatar())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into((ImageView) holder.findView(R.id.iv_course_student_img));

        holder.setText(R.id.tv_course_student_name, item.getStudetName());
        holder.setText(R.id.tv_course_student_date, "上学时间：" + DateTimeUtils.formatTime(item.getStartTime(), "yyyy.MM.dd") + "-" + DateTimeUtils.formatTime(item.getEndTime(), "yyyy.MM.dd"));
    }

}
