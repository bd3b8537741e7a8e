/*
 * Lists one row per grade, binding the grade's name and that grade's price.
 */
package app.course.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.course.model.CourseGradePrice;

/**
 * 不同年级的价格
 */
public class GradePriceAdapter extends BaseRecyclerAdapter<CourseGradePrice> {

    public GradePriceAdapter() {
        super(R.layout.item_grade_price, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseGradePrice item) {
        // The label comes from the item's grade object, so every item needs a grade.
        holder.setText(R.id.tv_grade_label, item.getGrade().getName())
            .setText(R.id.tv_grade_price, item.getGradePrice());
    }
}
