/*
 * Binds each CouponTemplate to an item_coupon_template row. It shows the template's front and back
 * images and attaches a ChildClickListener to the download text.
 */
package app.coupons.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.coupons.model.CouponTemplate;

/**
 * 优惠券模板列表适配器
 */
public class CouponTemplateAdapter extends BaseRecyclerAdapter<CouponTemplate> {

    public CouponTemplateAdapter() {
        // The adapter starts with null data, so items must be supplied later.
        super(R.layout.item_coupon_template, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponTemplate item) {
        // getFrontTemplate and getBackTemplate are used directly as image resource ids.
        holder.setImageResource(R.id.iv_coupon_template_front, item.getFrontTemplate())
                .setImageResource(R.id.iv_coupon_template_back, item.getBackTemplate())
                .setClickHandler(R.id.tv_coupon_template_download, new ChildClickListener());
    }
}
