/*
 * Renders each store type as a filter chip whose selected state, background and text colour all
 * follow getIsSelected().
 */
package app.store.client;

import android.graphics.Color;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.store.model.StoreTypeBean;

public class StoreTypeAdapter extends BaseRecyclerAdapter<StoreTypeBean> {


    public StoreTypeAdapter() {
        super(R.layout.store_type_item_layout, null);
    }

    /**
     * A value of 1 marks the chip selected and colours it #01A1ED, while 0 or any other value
     * leaves it unselected in #333333. Both properties and the background are set on every bind,
     * so a recycled row never keeps the previous item's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, StoreTypeBean item) {
        (helper.<TextView>findView(R.id.store_type_name)).setSelected(item.getIsSelected() == 1);
        helper.setText(R.id.store_type_name, item.getName())
                .setBackgroundResource(R.id.store_type_name, R.drawable.bg_item_filter)
                .setTextColor(R.id.store_type_name, Color.parseColor(item.getIsSelected() == 1 ? "#01A1ED" : "#333333"));
    }
}
