/*
 * Binds store staff into rows with avatar, name, role label, status text, a default-link-man
 * marker and a letter header, and implements SectionIndexer so a letter index can jump to the
 * first row of a letter. Rows are recycled through a ViewHolder kept as the view's tag. getView
 * sets the look from the staff's role id, chat enable state, status and default link man state, in
 * that order. A StaffListener can be stored to receive a staff id from StaffClickListener.
 */
package com.garlanix.tg.ent.ui.staff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.widget.adapter.BaseListAdapter;
import com.garlanix.tg.ent.ui.manager.model.StoreStaff;

public class StaffAdapter extends BaseListAdapter<StoreStaff> implements SectionIndexer {

    private StaffListener listener;

    public StaffAdapter(Context context) {
        super(context);
    }

    /**
     * The header shows only where the first letter changes from the row above, so the items must
     * already be sorted by that letter; row 0 always shows it.
     */
    private void updateLetter(StoreStaff storeStaff, TextView tvLetter, int position) {
        if (position == 0) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(StringUtils.getFirstLetter(storeStaff.getFirstChar()));
        } else {
            String firstLetter = StringUtils.getFirstLetter(getItem(position).getFirstChar());
            String previousLetter = StringUtils.getFirstLetter(getItem(position - 1).getFirstChar());
            if (firstLetter.equals(previousLetter)) {
                tvLetter.setVisibility(View.GONE);
            } else {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(firstLetter);
            }
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // 将#替换成~
        if (section == '#') {
            section = '~';
        }
        for (int i = 0; i < getCount(); i++) {
            StoreStaff storeStaff = getItem(i);
            String sl = StringUtils.getFirstLetter(storeStaff.getFirstChar());
            char firstLetter = sl.charAt(0);
            if (section == firstLetter) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        StoreStaff phoneContact = getItem(position);
        char firstChar = phoneContact.getFirstChar().charAt(0);
        return firstChar;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_staff, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StoreStaff staff = getItem(position);
        String avatar = staff.getAvatar();
        holder.tvStaffName.setText(staff.getSubName());
        // Role ids 1, 2 and 3 show 店长, 老师 and 店主; a null or any other id hides the label.
        Integer roleId = staff.getRoleId();
        if (roleId != null) {
            if (roleId == 1) {
                holder.tvStaffRole.setText("店长");
                holder.tvStaffRole.setVisibility(View.VISIBLE);
            } else if (roleId == 2) {
                holder.tvStaffRole.setText("老师");
                holder.tvStaffRole.setVisibility(View.VISIBLE);
            } else if (roleId == 3) {
                holder.tvStaffRole.setText("店主");
                holder.tvStaffRole.setVisibility(View.VISIBLE);
            } else {
                holder.tvStaffRole.setVisibility(View.GONE);
            }
        } else {
            holder.tvStaffRole.setVisibility(View.GONE);
        }
        // Chat disabled shows 禁用家长聊天, turns the name grey and loads a tinted avatar. The status
        // check below can still replace this text.
        if (staff.getChatEnableState() == 0) {
            holder.mStaffStatus.setVisibility(View.VISIBLE);
            holder.mStaffStatus.setText("禁用家长聊天");
            holder.tvStaffRole.setBackgroundResource(R.drawable.shape_staff_status_stop);
            holder.tvStaffName.setTextColor(Color.parseColor("#CCCCCC"));
            ImageLoader.loadAvatarTinted(getContext(), avatar, holder.imgStaffHeader, true);
        }
        // The normal look comes back only when status is not 0 (a null status counts as not
        // stopped) and chat state is 1.
        Integer status = staff.getStatus();
        // A stopped staff member shows 已停用 with the same greyed look whatever the chat state.
        // Example: status 0 with chat state 0 passes both checks and ends showing 已停用.
        if (status != null && status == 0) {
            holder.mStaffStatus.setVisibility(View.VISIBLE);
            holder.mStaffStatus.setText("已停用");
            holder.tvStaffRole.setBackgroundResource(R.drawable.shape_staff_status_stop);
            holder.tvStaffName.setTextColor(Color.parseColor("#CCCCCC"));
            ImageLoader.loadAvatarTinted(getContext(), avatar, holder.imgStaffHeader, true);
        } else if (staff.getChatEnableState() == 1) {
            holder.mStaffStatus.setVisibility(View.GONE);
            holder.tvStaffName.setTextColor(Color.parseColor("#333333"));
            // Sets a color 0 filter, replacing any tint a reused row may still carry before the
            // plain avatar loads.
            holder.imgStaffHeader.setColorFilter(0);
            holder.tvStaffRole.setBackgroundResource(R.drawable.shape_staff_status);
            ImageLoader.loadAvatar(getContext(), avatar, holder.imgStaffHeader, true);
        }
        // Only state 1 shows the default-link-man marker; every other value hides it.
        int defaultLinkManState = staff.getDefaultLinkManState();
        holder.defaultLinkMan.setVisibility(defaultLinkManState == 1 ? View.VISIBLE : View.GONE);
        updateLetter(staff, holder.tvLetter, position);
        return convertView;
    }

    public void setListener(StaffListener listener) {
        this.listener = listener;
    }

    static class ViewHolder {
        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.img_staff_header)
        ImageView imgStaffHeader;
        @BindView(R.id.tv_staff_name)
        TextView tvStaffName;
        @BindView(R.id.tv_staff_role)
        TextView tvStaffRole;
        @BindView(R.id.iv_default_linkman)
        ImageView defaultLinkMan;
        @BindView(R.id.tv_staff_status)
        TextView mStaffStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one staff id and passes it to the adapter's listener on click, doing nothing while no
     * listener is set.
     */
    class StaffClickListener implements View.OnClickListener {

        private String staffId;

        private StaffClickListener(String staffId) {
            this.staffId = staffId;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onStaffClick(staffId);
            }
        }
    }

    /**
     * Implemented by the owner to receive the staff id forwarded by StaffClickListener.
     */
    public interface StaffListener {
        void onStaffClick(String staffId);
    }
}
