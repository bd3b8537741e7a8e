/*
 * Binds each StoreBean into one row of a store list: its logo, name, role label, address, status
 * badge, entry hint and VIP expiry. One editMode flag, shared by every row, swaps the status badge
 * and entry hint for edit and delete buttons. Toggling the flag rebinds the whole list, so all
 * rows switch together.
 */
package app.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.api.mine.store.SubUserBean;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.enums.StoreStatusType;

public class StoreAdapter extends BaseRecyclerAdapter<StoreBean> {

    /**
     * Held for Glide loading and for the rounded-corner transform in convert.
     */
    private Context context;

    /**
     * Read on every bind. It is false at start, so rows first show status and entry hint.
     */
    private boolean editMode;

    public StoreAdapter(Context context) {
        // Starts with null data; rows appear once items are supplied through the base adapter.
        super(R.layout.reg_item_store, null);
        this.context = context;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void toggleEditMode() {
        editMode = !editMode;
        // A full refresh is needed because every visible row's button visibility depends on this
        // flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreBean item) {
        String logoUrl = item.getLogo();
        // The logo is loaded with corner radius 3 and a center crop. The default logo serves as
        // both placeholder and error image, so a missing or failing URL still shows a picture.
        com.bumptech.glide.Glide.with(context)
                .load(logoUrl)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, 3)))
                .centerCrop()
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo).into((ImageView) holder.findView(R.id.iv_store_logo));

        holder.setText(R.id.tv_store_name, item.getName());

        String roleText;
        // The owner flag wins over roleId: isowner 1 gives the owner label whatever the role.
        // Otherwise roleId 1 and 2 map to two fixed labels. A null role, a null id or any other id
        // gives an empty string, so a recycled row never keeps an old label. Example: isowner 0
        // and roleId 2 gives the second role label.
        SubUserBean myRole = item.getMyRole();
        if (myRole != null) {
            Integer isowner = myRole.getIsowner();
            if (isowner != null && isowner == 1) {
                roleText = "\u5e97\u4e3b";
            } else {
                Integer roleId = myRole.getRoleId();
                if (roleId != null) {
                    if (roleId == 1) {
                        roleText = "\u5e97\u957f";
                    } else if (roleId == 2) {
                        roleText = "\u8001\u5e08";
                    } else {
                        roleText = "";
                    }
                } else {
                    roleText = "";
                }
            }
        } else {
            roleText = "";
        }
        holder.setText(R.id.tv_store_role, roleText);

        holder.setText(R.id.tv_store_address, item.getAddress());

        TextView tvStoreStatus = (TextView) holder.findView(R.id.tv_store_status);
        TextView tvEnterHint = (TextView) holder.findView(R.id.tv_enter_hint);

        // Edit mode shows the edit and delete buttons and hides the status and entry hint; normal
        // mode does the reverse.
        holder.setVisible(R.id.fl_store_delete, editMode)
                .setVisible(R.id.fl_store_edit, editMode)
                .setVisible(R.id.tv_store_status, !editMode)
                .setVisible(R.id.ll_enter_hint, !editMode);

        // Both handlers are attached on every bind, so clicks reach the adapter's child-click
        // handling for whichever item the row now shows.
        holder.setClickHandler(R.id.fl_store_edit,new ChildClickListener())
               .setClickHandler(R.id.fl_store_delete, new ChildClickListener());

        // REAUTH and YET share the pending look. FAIL colors the hint like the status and changes
        // its text to prompt editing. STOP is the only case that uses the dark role background.
        // Any other code only makes both texts transparent: text left over from a recycled row
        // stays but is not visible, and the role background is not reset.
        int status = item.getStatus();
        if (status == StoreStatusType.SUCCESS.getCode()) {
            tvStoreStatus.setText("\u8425\u4e1a\u4e2d");
            tvStoreStatus.setTextColor(Color.parseColor("#00CC66"));

            holder.setBackgroundResource(R.id.tv_store_role, R.drawable.bg_blue_store_role);

            tvEnterHint.setTextColor(Color.parseColor("#999999"));
            tvEnterHint.setText("\u70b9\u51fb\u8fdb\u5165");
        } else if (status == StoreStatusType.REAUTH.getCode() || status == StoreStatusType.YET.getCode()) {
            tvStoreStatus.setText("\u5f85\u5ba1\u6838");
            tvStoreStatus.setTextColor(Color.parseColor("#FF9800"));

            tvEnterHint.setTextColor(Color.parseColor("#999999"));
            tvEnterHint.setText("\u70b9\u51fb\u8fdb\u5165");
            holder.setBackgroundResource(R.id.tv_store_role, R.drawable.bg_blue_store_role);
        } else if (status == StoreStatusType.FAIL.getCode()) {
            tvStoreStatus.setText("\u4e0d\u901a\u8fc7");
            tvStoreStatus.setTextColor(Color.parseColor("#E81617"));

            tvEnterHint.setTextColor(Color.parseColor("#E81617"));
            tvEnterHint.setText("\u4fee\u6539\u8d44\u6599");
            holder.setBackgroundResource(R.id.tv_store_role, R.drawable.bg_blue_store_role);
        } else if (status == StoreStatusType.STOP.getCode()) {
            tvStoreStatus.setText("\u5df2\u505c\u7528");
            tvStoreStatus.setTextColor(Color.parseColor("#999999"));

            tvEnterHint.setTextColor(Color.parseColor("#999999"));
            tvEnterHint.setText("\u70b9\u51fb\u8fdb\u5165");

            holder.setBackgroundResource(R.id.tv_store_role, R.drawable.bg_drak_store_role);
        } else {
            tvEnterHint.setTextColor(Color.TRANSPARENT);
            tvStoreStatus.setTextColor(Color.TRANSPARENT);
        }

        // The badge is shown only when vip equals 1. Its text is the expiry date in the given
        // pattern plus a suffix. The else branch hides the badge so a recycled row does not show
        // an old date.
        boolean isVip = item.getVip() == 1;
        if (isVip) {
            holder.setVisible(R.id.tv_store_vip_time,true);
            holder.setText(R.id.tv_store_vip_time,
                    DateTimeUtils.formatTime(item.getVipExpiredDate(),"yyyy\u5e74MM\u6708dd\u65e5")+"\u5230\u671f");
        } else {
            holder.setVisible(R.id.tv_store_vip_time,false);
        }
    }
}
