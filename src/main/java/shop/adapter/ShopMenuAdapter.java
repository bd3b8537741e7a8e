/*
 * Recycler adapter for shop menu entries: each row shows the menu icon resource and title, plus a
 * notice marker that is visible only when the item reports a notice.
 */
package shop.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.shop.model.ShopMenu;

public class ShopMenuAdapter extends BaseRecyclerAdapter<ShopMenu> {

    public ShopMenuAdapter() {
        super(R.layout.item_micro_shop_menu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMenu item) {
        helper.setImageResource(R.id.iv_menu, item.getMenuIcon())
                .setText(R.id.tv_menu, item.getMenuTitle())
                .setVisible(R.id.iv_menu_notice, item.isHasNotice());
    }
}
