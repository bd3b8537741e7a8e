/*
 * Fills each coupon row from its CouponsListBean. It shows the amount, the minimum spend, the
 * title, the remaining count and the validity dates. It then picks a label, a text color and
 * background drawables from the item's buzzStatus.
 */
package app.coupons.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.ui.coupons.model.CouponsListBean;

public class CouponsListAdapter extends BaseRecyclerAdapter<CouponsListBean> {

    public CouponsListAdapter() {
        super(R.layout.coupons_list_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponsListBean item) {
        // Rows whose template model is null get no bindings at all.
        if (item.getCouponTemplateModel() != null) {
            // The amount and the amount setting both go through Float.valueOf and then
            // formatFloatTrimmed before they are displayed.
            holder.setText(R.id.tv_money_pingtai, "" + NumberUtils.formatFloatTrimmed(Float.valueOf(item.getCouponTemplateModel().getDiscountModel().getAmount())));
            holder.setText(R.id.tv_money_text, "满" + NumberUtils.formatFloatTrimmed(Float.valueOf(item.getCouponTemplateModel().getAmountSetting())) + "元可用");
            holder.setText(R.id.tv_title_quan, item.getCouponTemplateModel().getTitle());
            // The remaining count is the total minus the number obtained, so 100 total and 37
            // obtained shows "剩余63张".
            holder.setText(R.id.tv_btn_used, "剩余" + (item.getTotalCount() - item.getObtainCount()) + "张");
            // The start and end dates are both formatted as yyyy.MM.dd and joined with "-".
            holder.setText(R.id.tv_time_quan, DateTimeUtils.formatTime(item.getCouponTemplateModel().getEffectDateSettingModel().getStartDate(), "yyyy.MM.dd") +
                    "-" + DateTimeUtils.formatTime(item.getCouponTemplateModel().getEffectDateSettingModel().getEndDate(), "yyyy.MM.dd"));

            // The label is only set for type 1; other types clear it.
            if (item.getCouponTemplateModel().getCouponType() == 1) {
                holder.setText(R.id.tv_quan_type, "商家券");
            } else {
                holder.setText(R.id.tv_quan_type, "");
            }
            // Statuses 1 and 3 use the ic_bg_shangjia and bg_ent_unused_shape backgrounds, while
            // 0, 2, 4 and 5 use the ic_bg_used and bg_ent_used_shape backgrounds. The coupons_ing
            // color is used only for 1 and coupons_stop only for 3, and every other handled status
            // uses coupons_over. Any other value leaves the label, color and backgrounds
            // unchanged.
            if (item.getBuzzStatus() == 4) { //已领完
                holder.setText(R.id.tv_use_intro, "已领完");
                holder.setTextColor(R.id.tv_use_intro, context.getResources().getColor(R.color.coupons_over));
                holder.setBackgroundResource(R.id.ll_pingtai, R.drawable.ic_bg_used);//左侧logo背景、
                holder.setBackgroundResource(R.id.tv_quan_type, R.drawable.bg_ent_used_shape);//右侧代金圈logo背景
            } else if (item.getBuzzStatus() == 3) {
                holder.setText(R.id.tv_use_intro, "已停止发放");
                holder.setTextColor(R.id.tv_use_intro, context.getResources().getColor(R.color.coupons_stop));
                holder.setBackgroundResource(R.id.ll_pingtai, R.drawable.ic_bg_shangjia);//左侧logo背景、
                holder.setBackgroundResource(R.id.tv_quan_type, R.drawable.bg_ent_unused_shape);//右侧代金圈logo背景
            } else if (item.getBuzzStatus() == 0) {
                holder.setText(R.id.tv_use_intro, "已失效");
                holder.setTextColor(R.id.tv_use_intro, context.getResources().getColor(R.color.coupons_over));
                holder.setBackgroundResource(R.id.ll_pingtai, R.drawable.ic_bg_used);//左侧logo背景、
                holder.setBackgroundResource(R.id.tv_quan_type, R.drawable.bg_ent_used_shape);//右侧代金圈logo背景
            } else if (item.getBuzzStatus() == 2) {
                holder.setText(R.id.tv_use_intro, "已过期");
                holder.setTextColor(R.id.tv_use_intro, context.getResources().getColor(R.color.coupons_over));
                holder.setBackgroundResource(R.id.ll_pingtai, R.drawable.ic_bg_used);//左侧logo背景、
                holder.setBackgroundResource(R.id.tv_quan_type, R.drawable.bg_ent_used_shape);//右侧代金圈logo背景
            } else if (item.getBuzzStatus() == 5) {
                holder.setText(R.id.tv_use_intro, "未生效");
                holder.setTextColor(R.id.tv_use_intro, context.getResources().getColor(R.color.coupons_over));
                holder.setBackgroundResource(R.id.ll_pingtai, R.drawable.ic_bg_used);//左侧logo背景、
                holder.setBackgroundResource(R.id.tv_quan_type, R.drawable.bg_ent_used_shape);//右侧代金圈logo背景
            } else if (item.getBuzzStatus() == 1) {
                holder.setText(R.id.tv_use_intro, "发放中");
                holder.setTextColor(R.id.tv_use_intro, context.getResources().getColor(R.color.coupons_ing));
                holder.setBackgroundResource(R.id.ll_pingtai, R.drawable.ic_bg_shangjia);//左侧logo背景、
                holder.setBackgroundResource(R.id.tv_quan_type, R.drawable.bg_ent_unused_shape);//右侧代金圈logo背景
            }
        }
    }
}
