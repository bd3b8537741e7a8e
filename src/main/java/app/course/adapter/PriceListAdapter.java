/*
 * Binds each price list entry to a row showing its course name and its already formatted price
 * string.
 */
package app.course.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.course.model.PriceList;

public class PriceListAdapter extends BaseRecyclerAdapter<PriceList> {

    public PriceListAdapter() {
        super(R.layout.price_list_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, PriceList item) {
        holder.setText(R.id.tv_course_name, item.getCourseName());
        holder.setText(R.id.tv_course_price, item.getStrPrice());
    }

}
