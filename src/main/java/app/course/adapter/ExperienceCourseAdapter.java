/*
 * Binds each experience course to a row showing its name and its length.
 */
package app.course.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.course.ExperienceCourse;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;

public class ExperienceCourseAdapter extends BaseRecyclerAdapter<ExperienceCourse> {

    public ExperienceCourseAdapter() {
        super(R.layout.item_experience_course, null);
    }


    @Override
    protected void convert(BaseViewHolder holder, ExperienceCourse item) {
        // Length and unit are concatenated with no separator; for example, length 45 with unit
        // "min" shows "45min".
        holder.setText(R.id.tv_course_name, item.getCourseName())
            .setText(R.id.tv_course_length, item.getCourseLength() + item.getCourseUnit());
    }
}
