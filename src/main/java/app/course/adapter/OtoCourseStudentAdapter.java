/*
 * Binds each one-to-one student to a row showing an avatar, a name and lesson progress. The avatar
 * and the name come from the item's merchant student. Progress text is derived from the total and
 * completed section counts.
 */
package app.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.course.model.OTOCourseStudent;

public class OtoCourseStudentAdapter extends BaseRecyclerAdapter<OTOCourseStudent> {

    private Context context;

    public OtoCourseStudentAdapter(Context context) {
        super(R.layout.course_student_item_layout, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OTOCourseStudent item) {
        // The placeholder and the error image are the same default avatar.
        Glide.with(context)
                .load(item.getMerchantStudent().getHeadUrl())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into((ImageView) holder.findView(R.id.iv_course_student_img));

        holder.setText(R.id.tv_course_student_name, item.getMerchantStudent().getName());

        // Zero completed sections takes the first branch even when the total is also zero, so a
        // course with no sections reads as not started rather than finished.
        int total = item.getSection();
        int of = item.getCurrentSection();
        String date;
        if (of == 0) {
            date = "未开始上课，" + "共" + total + "节";
        } else if (total == of) {
            date = "已全部完成，" + "共" + total + "节";
        } else {
            // For example, 10 sections with 3 completed gives "已上3节，待上7节".
            date = "已上" + of + "节，待上" + (total - of) + "节";
        }
        holder.setText(R.id.tv_course_student_date, "课程进度：" + date);
    }

}
