/*
 * Binds each FilterItem to an item_filter_dialog row. The row shows the item's menu title, and its
 * container is shaded grey when the item is selected and white otherwise. The adapter is
 * constructed with null as its initial data.
 */
package app.priravo.adapter;

import android.graphics.Color;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.priravo.model.FilterItem;

public class FilterMenuAdapter extends BaseRecyclerAdapter<FilterItem> {

    public FilterMenuAdapter() {
        super(R.layout.item_filter_dialog, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.tv_menu_title, item.getmMenuTitle());

        // Both branches set the colour explicitly because rows are recycled, and a reused row
        // would otherwise keep the grey of a previously selected item.
        if (item.isSelected()) {
            helper.setBackgroundColor(R.id.item_menu_container,Color.parseColor("#F3F3F3"));
        }else {
            helper.setBackgroundColor(R.id.item_menu_container,Color.parseColor("#ffffff"));
        }
    }
}
