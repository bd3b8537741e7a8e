/*
 * Adapter for group-buying detail rows that inflates item_group_buying_detail for each item but
 * binds no data.
 */
package app.groupon.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingDetailModel;

public class GroupBuyingDetailAdapter extends BaseRecyclerAdapter<GroupBuyingDetailModel> {

    public GroupBuyingDetailAdapter() {
        super(R.layout.item_group_buying_detail, null);
    }

    /**
     * No model field is read, so every view stays as the layout defines it.
     */
    @Override
    protected void convert(BaseViewHolder holder, GroupBuyingDetailModel model) {

    }
}
