/*
 * Binds menu rows with an icon and title. The first row gets top-rounded corners and the last row
 * bottom-rounded ones, with white in between, and the divider under the last row is hidden.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

import android.graphics.Color;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.classes.model.MenuItem;

public class MenuAdapter extends BaseRecyclerAdapter<MenuItem> {
    public MenuAdapter() {
        super(R.layout.item_menu_dialog,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuItem item) {
        holder.setImageResource(R.id.iv_menu_icon, item.getMenuIcon())
                .setText(R.id.tv_menu_title,item.getMenuTitle());

        // These background checks use the raw adapter position, while the divider check below
        // subtracts the header count.
        int position = holder.getAdapterPosition();
        if (position == 0){
            holder.setBackgroundResource(R.id.item_menu_container,R.drawable.shape_top_radius);
        }else {
            // Only reached when the position is not 0, so a one-item menu gets just the
            // top-rounded shape.
            if (position == getData().size() - 1){
                holder.setBackgroundResource(R.id.item_menu_container,R.drawable.shape_bottom_radius);
            }else {
                holder.setBackgroundColor(R.id.item_menu_container, Color.WHITE);
            }
        }
        boolean lastItem = holder.getAdapterPosition() - getHeaderLayoutCount() == getData().size() - 1;
        holder.setVisible(R.id.bottom_divider, !lastItem);
    }
}
