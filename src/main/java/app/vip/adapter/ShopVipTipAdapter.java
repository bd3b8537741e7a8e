/*
 * Binds each ShopVipTipListBean to a vip_store_item row, showing the shop name and the value from
 * getExpriedTime.
 */
package app.vip.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.vip.model.ShopVipTipListBean;

/**
 * Description: 店铺vip所有的提示
 */
public class ShopVipTipAdapter extends BaseRecyclerAdapter<ShopVipTipListBean> {

    public ShopVipTipAdapter() {
        // Starts with no data, and rows are supplied to the adapter later.
        super(R.layout.vip_store_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopVipTipListBean item) {
        helper.setText(R.id.tv_store_name, item.getShopName())
                .setText(R.id.tv_store_end_date, item.getExpriedTime());
    }

}
