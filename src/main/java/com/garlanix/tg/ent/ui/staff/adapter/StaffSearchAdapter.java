/*
 * Fills the rows of a staff search list from Staff items, showing an avatar, a name, a role label
 * and two action icons. getView gets a recycled row's ViewHolder back through the view tag and
 * writes the current item's data into it. It also attaches fresh click listeners that carry that
 * item's phone and identity. Phone taps go to the listener passed to setListener, if one was set.
 */
package com.garlanix.tg.ent.ui.staff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.staff.Staff;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.widget.adapter.BaseListAdapter;
import com.garlanix.tg.ent.enums.StaffRoleType;

public class StaffSearchAdapter extends BaseListAdapter<Staff> {
    public StaffSearchAdapter(Context context) {
        super(context);
    }

    /**
     * PhoneClickListener forwards phone taps here. It stays null until setListener is called, and
     * until then taps do nothing.
     */
    private StaffAdapter.StaffListener listener;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag only once. Later calls with a
        // recycled row read the holder back instead of looking the views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_staff_search, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Staff staff = getItem(position);
        final Long uId = staff.getuId();
        final Integer roleId = staff.getRoleId();
        final Integer status = staff.getStatus();
        final String subName= staff.getSubName();
        Staff.UserInfo userInfo = staff.getUserInfo();
        String imageUrl = userInfo.getImgUrl();
        String phone = userInfo.getPhone();
        ImageLoader.loadAvatar(getContext(), imageUrl, holder.imgStaffHeader, true);
        // The name text and the role visibility are set on every call, so nothing from the row's
        // previous item survives recycling.
        holder.tvStaffName.setText(subName);
        // The owner check comes first, so an owner gets the fixed label even when roleId is 1. A
        // roleId of 1 alone shows the name from StaffRoleType. Otherwise the role is hidden, and
        // status 1 appends a suffix to the name, so subName "A" becomes "A (未激活)".
        if (staff.getIsOwner()==1){
            holder.tvStaffRole.setVisibility(View.VISIBLE);
            holder.tvStaffRole.setText("店主");
        } else if (roleId==1) {
            holder.tvStaffRole.setVisibility(View.VISIBLE);
            holder.tvStaffRole.setText(StaffRoleType.getRoleName(roleId));
        }else {
            holder.tvStaffRole.setVisibility(View.GONE);
            if (status==1){
                holder.tvStaffName.setText(subName+ " (未激活)");
            }
        }
        // New listeners are built on each call, so a recycled row's icons act on the current item
        // and not on the one it showed before.
        holder.imagePhone.setOnClickListener(new PhoneClickListener(phone));
        holder.imageMessage.setOnClickListener(new MessageClickListener(uId,subName,imageUrl));
        return convertView;

    }
    /**
     * Holds the row's views. The constructor fills them through ButterKnife from the inflated row.
     */
    static class ViewHolder {

        @BindView(R.id.img_staff_header)
        ImageView imgStaffHeader;
        @BindView(R.id.tv_staff_name)
        TextView tvStaffName;
        @BindView(R.id.tv_staff_role)
        TextView tvStaffRole;
        @BindView(R.id.image_message)
        ImageView imageMessage;
        @BindView(R.id.image_phone)
        ImageView imagePhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }



    }


    public void setListener(StaffAdapter.StaffListener listener) {
        this.listener = listener;
    }
    public interface OnPhoneClickListener {
        void onPhoneClick(String phone);
    }
    class PhoneClickListener implements View.OnClickListener {
        private String phone;

        private PhoneClickListener(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            if (listener!=null){
                listener.onStaffClick(phone);
            }
        }
    }
    public interface OnStaffMessageListener {
        void onStaffMessage(Long staffId,String staffName,String imageUrl);
    }
    class MessageClickListener implements View.OnClickListener {
        private String staffName;
        private String imageUrl;
        private Long staffId;
        public MessageClickListener(Long staffId,String staffName,String imageUrl) {
            this.staffId = staffId;
            this.staffName = staffName;
            this.imageUrl = imageUrl;
        }

        @Override
        public void onClick(View v) {

        }
    }
}
