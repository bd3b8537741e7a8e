/*
 * Lists group-buying templates with a cover image, name, price line, valid hours, member count and
 * status. The template status picks the colors. PREPARE, WORKING and any unknown status use the
 * darker text and the price color, while FINISH greys out both and switches the approve badge to
 * its disabled background. The price line is built by buildPriceText from whichever discount
 * fields are positive. The cover is loaded through Glide, with the default product cover as both
 * placeholder and error image.
 */
package app.groupon.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.FormatUtils;
import com.garlanix.tg.ent.enums.GroupBuyingTemplateStatus;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingTemplateModel;

public class GroupBuyingTemplateAdapter extends BaseRecyclerAdapter<GroupBuyingTemplateModel> {

    public GroupBuyingTemplateAdapter() {
        super(R.layout.spell_group_list_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyingTemplateModel model) {

        int status = model.getStatus();
        // This default survives only in the FINISH branch; every other branch replaces it.
        int textColor = 0xFF999999;
        // Assigned in every branch, so it is definitely set before use below.
        int priceColor;

        if (status == GroupBuyingTemplateStatus.PREPARE.getStatus()) {
            holder.setTextColor(R.id.tv_group_buying_status, 0xFFFF9A02)
                    .setBackgroundResource(R.id.tv_group_buying_approve, R.drawable.bg_group_buying_approve);
            textColor = 0xFF666666;
            priceColor = 0xFFFD3232;
        } else if (status == GroupBuyingTemplateStatus.WORKING.getStatus()) {
            holder.setTextColor(R.id.tv_group_buying_status, 0xFF00CC66)
                    .setBackgroundResource(R.id.tv_group_buying_approve, R.drawable.bg_group_buying_approve);
            textColor = 0xFF666666;
            priceColor = 0xFFFD3232;
        } else if (status == GroupBuyingTemplateStatus.FINISH.getStatus()) {
            holder.setTextColor(R.id.tv_group_buying_status, 0xFF999999)
                    .setBackgroundResource(R.id.tv_group_buying_approve, R.drawable.bg_group_buying_approve_disabled);
            priceColor = 0xFF999999;
        } else {
            textColor = 0xFF666666;
            priceColor = 0xFFFD3232;
        }

        // Every text and color is set on each bind, except the ones the branches above may skip,
        // so recycled rows show this model's values.
        holder.setText(R.id.tv_group_buying_name, model.getName())
                .setTextColor(R.id.tv_group_buying_name, textColor)
                .setText(R.id.tv_group_buying_price, buildPriceText(model))
                .setTextColor(R.id.tv_group_buying_price, priceColor)
                .setText(R.id.tv_group_buying_hour,
                        String.format("参团有效时间：%d小时", model.getActiveHour()))
                .setTextColor(R.id.tv_group_buying_hour, textColor)
                .setText(R.id.tv_member_count,
                        String.format("%d人", model.getMemberNumber()))
                .setTextColor(R.id.tv_member_count, textColor)
                .setText(R.id.tv_group_buying_status, GroupBuyingTemplateStatus.getName(model.getStatus()));

        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(model.getCover())
                .centerCrop())
                .placeholder(R.mipmap.bg_default_product_cover))
                .error(R.mipmap.bg_default_product_cover))
                .into((ImageView) holder.findView(R.id.iv_cover));
    }

    /**
     * Each positive discount adds one ￥amount/unit part, in the order month, semester, day, once,
     * stage. Zero or negative amounts are left out, and with none positive the result is an empty
     * string.
     */
    private String buildPriceText(GroupBuyingTemplateModel templateModel) {
        StringBuilder builder = new StringBuilder();
        if (templateModel.getMonthDiscount() > 0) {
            builder.append(String.format("￥%s/月", FormatUtils.formatDecimal(templateModel.getMonthDiscount(), "")));
        }

        if (templateModel.getSemesterDiscount() > 0) {
            // Only the semester part is preceded by 、, and only when the month part was written.
            // For example, month and semester both positive give the month part, 、, then the
            // semester part, while day, once and stage parts are appended with no separator.
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(String.format("￥%s/学期", FormatUtils.formatDecimal(templateModel.getSemesterDiscount(), "")));
        }

        if (templateModel.getDayDiscount() > 0) {
            builder.append(String.format("￥%s/天", FormatUtils.formatDecimal(templateModel.getDayDiscount(), "")));
        }

        if (templateModel.getOnceDiscount() > 0) {
            builder.append(String.format("￥%s/节", FormatUtils.formatDecimal(templateModel.getOnceDiscount(), "")));
        }

        if (templateModel.getStageDiscount() > 0) {
            builder.append(String.format("￥%s/期", FormatUtils.formatDecimal(templateModel.getStageDiscount(), "")));
        }


        return builder.toString();

    }
}
