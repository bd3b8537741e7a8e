/*
 * Binds one row per group member. The avatar is loaded through Glide with the default avatar as
 * placeholder and error image. The row also shows the phone number, the amount formatted by
 * FormatUtils.formatDecimal with the pattern argument 0.00, and the enter time formatted as
 * yyyy-MM-dd.
 */
package app.groupon.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.FormatUtils;
import com.garlanix.tg.ent.ui.groupon.model.GroupBuyingMemberModel;

public class SpellPeopleAdapter extends BaseRecyclerAdapter<GroupBuyingMemberModel> {

    public SpellPeopleAdapter() {
        super(R.layout.spell_people_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBuyingMemberModel model) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(model.getAvatar())
                .placeholder(R.mipmap.ic_default_avatar))
                .error(R.mipmap.ic_default_avatar))
                .into((ImageView) holder.findView(R.id.spell_people_head));
        // The amount is wrapped as ￥…元 and the date is prefixed with 入学时间：.
        holder.setText(R.id.spell_people_phone, model.getPhone())
                .setText(R.id.spell_discount_money, String.format("￥%s元", FormatUtils.formatDecimal(model.getAmount(), "0.00")))
                .setText(R.id.spell_people_time, String.format("入学时间：%s", DateTimeUtils.formatTime(model.getEnterTime(), "yyyy-MM-dd")));
    }
}
