/*
 * Binds one row per class showing its name, its signed-in count and its not-signed count, filling
 * the two counts into the entry and not-entry string resources.
 */
package com.garlanix.tg.ent.ui.sign.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.garlanix.tg.ent.ui.sign.model.ClassSignInfo;

public class ClassSignInfoAdapter extends BaseRecyclerAdapter<ClassSignInfo>{

    public ClassSignInfoAdapter() {
        super(R.layout.item_sign_info,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassSignInfo item) {
        helper.setText(R.id.tv_class, item.getClassName());
        helper.setText(R.id.tv_entry, ResourceUtils.getString(R.string.txt_entry, NumberUtils.toIntOrZero(item.getSignCount())));
        // The not-signed count is children minus signed, each converted with toIntOrZero; e.g. 30
        // children and 25 signed show 5.
        helper.setText(R.id.tv_un_entry, ResourceUtils.getString(R.string.txt_un_entry, NumberUtils.toIntOrZero(item.getChildrenCount()) - NumberUtils.toIntOrZero(item.getSignCount())));
    }
}
