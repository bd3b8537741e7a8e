/*
 * Binds each SocialShareItem to an item_social_type row, putting its icon and title into the cell
 * views.
 */
package com.garlanix.tg.ent.common.social;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;

public class SocialTypeAdapter extends BaseRecyclerAdapter<SocialShareItem> {

    public SocialTypeAdapter() {
        super(R.layout.item_social_type, null);
    }

    /**
     * Called for each visible row; the holder setters chain, so both views are set in one
     * expression.
     */
    @Override
    protected void convert(BaseViewHolder holder, SocialShareItem item) {
        holder.setImageResource(R.id.iv_social_icon, item.iconRes)
                .setText(R.id.tv_social_title, item.title);
    }
}
