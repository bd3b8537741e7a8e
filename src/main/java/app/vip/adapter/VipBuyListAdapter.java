/*
 * Binds each VipBuyListBean to a purchase record row with the product name, the price and the
 * last-updated time. A product with ID "1" shows its shop name, and any other product shows its
 * quantity.
 */
package app.vip.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.vip.model.VipBuyListBean;

/**
 * Description: 购买记录
 */
public class VipBuyListAdapter extends BaseRecyclerAdapter<VipBuyListBean> {
    public VipBuyListAdapter() {
        super(R.layout.vip_buy_list_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBuyListBean item) {

        // Adds a currency sign before the price and formats lastUpdated, as a Long, in the form
        // yyyy-MM-dd HH:mm.
        helper.setText(R.id.tv_service_name, item.getProductName())
                .setText(R.id.tv_service_price, "￥" + item.getTotalPrice())
                .setText(R.id.tv_service_buy_time, DateTimeUtils.formatTime(Long.valueOf(item.getLastUpdated()), "yyyy-MM-dd HH:mm"));
        // Each branch hides the view the other branch shows, so a recycled row never keeps the
        // wrong field visible.
        if (StringUtils.isEqual(item.getProductId(), "1")) {
            helper.setVisible(R.id.tv_service_shop_name, true);
            helper.setText(R.id.tv_service_shop_name, item.getShopName());
            helper.setVisible(R.id.tv_service_count, false);
        } else {
            helper.setVisible(R.id.tv_service_shop_name, false);
            helper.setVisible(R.id.tv_service_count, true);
            // A quantity of 3 is shown as "x3".
            helper.setText(R.id.tv_service_count, "x" + item.getQuantity());
        }

    }

}
