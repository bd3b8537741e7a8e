/*
 * Binds each filter row by setting its menu title. The selected item's container is shaded light
 * grey and every other row is white, so the background colour is the only sign of selection.
 */
package app.elrinix.adapter;

import android.graphics.Color;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.priravo.model.FilterItem;

public class CareFilterAdapter extends BaseRecyclerAdapter<FilterItem> {

    public CareFilterAdapter(){
        super(R.layout.item_care_filter_dialog,null);
    }


    @Override
    protected void convert(BaseViewHolder helper, FilterItem item) {
        helper.setText(R.id.tv_menu_title, item.getmMenuTitle());
        if(item.isSelected()){
            helper.setBackgroundColor(R.id.item_menu_container, Color.parseColor("#F3F3F3"));
        }else {
            helper.setBackgroundColor(R.id.item_menu_container, Color.parseColor("#ffffff"));
        }
    }
}
