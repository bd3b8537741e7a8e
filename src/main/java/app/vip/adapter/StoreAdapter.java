/*
 * Binds store rows for a store picker: logo, name, the user's role label, address, status
 * background, selection icon and VIP expiry. The adapter keeps the RecyclerView it is attached to,
 * so refreshSelectIcon can update one row's icon in place. If that fails, it falls back to a full
 * refresh. Both that method and convert choose the icon from StoreBean.isSelect, so the two stay
 * consistent.
 */
package app.vip.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.api.mine.store.SubUserBean;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.enums.StoreStatusType;

/**
 * Description: 选择店铺布局
 */
public class StoreAdapter extends BaseRecyclerAdapter<StoreBean> {
    /**
     * Used by Glide for the logo load and for the rounded-corner transform.
     */
    private Context context;

    public StoreAdapter(Context context) {
        super(R.layout.select_store_item_layout, null);
        this.context = context;
    }


    /**
     * Set in onAttachedToRecyclerView and null until then.
     */
    private RecyclerView recyclerView;


    /**
     * 选中的元素
     *
     * @param position
     */
    public void refreshSelectIcon(int position) {
        boolean isSuccess = true;
        try {

            // Returns null for a row that is off screen. That row is skipped, because convert sets
            // the right icon when it is bound again.
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.setImageResource(R.id.iv_store_edit, getItem(position).isSelect()
                        ? R.mipmap.ic_xuanzhong : R.mipmap.ic_daiyuan);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        if (!isSuccess) {

            notifyDataSetChanged();
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {

        // Center-crops the logo, then rounds its corners with a radius value of 3, with a
        // cross-fade. The default logo is shown while loading and on error.
        Glide.with(context).load(item.getLogo())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new GlideRoundTransform(context, 3)))
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .into((ImageView) helper.findView(R.id.iv_store_logo));

        helper.setText(R.id.tv_store_name, item.getName());
        // A null role gives an empty label. isowner == 1 wins over roleId. roleId 1 or 2 picks a
        // label, and any other roleId leaves it empty.
        String roleStr = "";
        SubUserBean child = item.getMyRole();
        if (child == null) {
            roleStr = "";
        } else {
            Integer isowner = child.getIsowner();
            if (isowner != null && isowner == 1) {
                roleStr = "店主";
            } else {
                Integer roleId = child.getRoleId();
                if (roleId != null) {
                    if (roleId == 1) {
                        roleStr = "店长";
                    } else if (roleId == 2) {
                        roleStr = "老师";
                    }
                }
            }
        }
        helper.setText(R.id.tv_store_role, roleStr);
        helper.setText(R.id.tv_store_address, item.getAddress());
        // Only STOP gets the dark background, and the other listed statuses share the blue one. An
        // unlisted status sets no background, so the row keeps whatever the recycled view already
        // had.
        int status = item.getStatus();
        if (status == StoreStatusType.SUCCESS.getCode()) {
            helper.setBackgroundResource(R.id.tv_store_role, R.drawable.bg_blue_store_role);
        } else if (status == StoreStatusType.REAUTH.getCode() || status == StoreStatusType.YET.getCode()) {
            helper.setBackgroundResource(R.id.tv_store_role, R.drawable.bg_blue_store_role);
        } else if (status == StoreStatusType.FAIL.getCode()) {
            helper.setBackgroundResource(R.id.tv_store_role, R.drawable.bg_blue_store_role);
        } else if (status == StoreStatusType.STOP.getCode()) {
            helper.setBackgroundResource(R.id.tv_store_role, R.drawable.bg_drak_store_role);
        }
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_store_edit, R.mipmap.ic_xuanzhong);
        } else {
            helper.setImageResource(R.id.iv_store_edit, R.mipmap.ic_daiyuan);
        }
        // When vip is 1, the expiry timestamp is converted with Long.valueOf, formatted as a
        // year-month-day date, and followed by the expiry suffix. Otherwise the line is hidden.
        if (item.getVip() == 1) {
            helper.setVisible(R.id.tv_store_vip_time, true);
            helper.setText(R.id.tv_store_vip_time, DateTimeUtils.formatTime(Long.valueOf(item.getVipExpiredDate()), "yyyy年MM月dd日") + "到期");

        } else {
            helper.setVisible(R.id.tv_store_vip_time, false);

        }
    }

}
