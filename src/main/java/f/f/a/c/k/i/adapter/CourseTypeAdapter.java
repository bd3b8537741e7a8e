/*
 * Binds each CourseType row to the item_course_type layout and shows the label of the row's care
 * type.
 */
package f.f.a.c.k.i.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.enums.CareType;
import com.garlanix.tg.ent.ui.dynamic.model.CourseType;

public class CourseTypeAdapter extends BaseRecyclerAdapter<CourseType> {


    public CourseTypeAdapter() {
        super(R.layout.item_course_type, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseType model) {
        CareType careType = model.getCareType();
        // A row with a null care type shows the fixed text 全部 instead, so it still renders a
        // label.
        helper.setText(R.id.tv_type, careType == null ? "全部" : careType.getType());
    }
}
