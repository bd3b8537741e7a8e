/*
 * Recycler adapter that shows each Region as one row with its name; the constructor passes null,
 * so data arrives later through setData.
 */
package shop.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.shop.model.Region;

public class AreaAdapter extends BaseRecyclerAdapter<Region> {

    public AreaAdapter() {
        super(R.layout.item_area, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Region item) {
        helper.setText(R.id.txt_area, item.getName());
    }
}
