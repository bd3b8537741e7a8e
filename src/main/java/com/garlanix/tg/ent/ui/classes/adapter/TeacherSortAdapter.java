/*
 * Shows an alphabetical staff list with letter headers, a role label, status-based styling and
 * single selection. A row shows its header letter only when its first letter differs from the
 * previous row's, so one header per group requires data already sorted by letter. The
 * SectionIndexer methods map a letter code to the first row that starts with that letter.
 * selectPosition toggles one row and clears all the others.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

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

public class TeacherSortAdapter extends BaseListAdapter<StoreStaff> implements SectionIndexer {
    public TeacherSortAdapter(Context context) {
        super(context);
    }


    /**
     * 根据ListView的当前位置获取分类的首字母的Char ,ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the raw first character, without passing it through
        // getFirstLetter. An empty getFirstChar string makes charAt(0) throw.
        return getItem(position).getFirstChar().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        // '#' sections are looked up as '~'
        if (section == '#') {
            section = '~';
        }
        // Linear scan that returns the first matching row; for example, with rows A, A, B, section
        // 'B' returns 2.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = StringUtils.getFirstLetter(getItem(i).getFirstChar());
            if (section == sortStr.charAt(0)) {
                return i;
            }
        }

        // Having no match also returns 0, the same value as a match on the first row.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent drops the layout params declared on the item layout's
            // root.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_teacher_list_sort, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StoreStaff mContent = getItem(position);


        String mStaffHeading = mContent.getAvatar();

        holder.tvStaffName.setText(mContent.getSubName());
        // Role ids 1, 2 and 3 map to fixed labels; for example, 2 shows "老师". A null or any other
        // id hides the label.
        Integer roleId = mContent.getRoleId();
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
        // This runs before the status check. When status is 0 the row stays greyed, and only
        // status non-zero or null with chat state 1 restores the normal look.
        if (mContent.getChatEnableState() == 0) {
            holder.mStaffStatus.setVisibility(View.VISIBLE);
            holder.mStaffStatus.setText("禁用家长聊天");
            holder.tvStaffRole.setBackgroundResource(R.drawable.shape_staff_status_stop);
            holder.tvStaffName.setTextColor(Color.parseColor("#CCCCCC"));
            ImageLoader.loadAvatarTinted(getContext(), mStaffHeading, holder.imgStaffHeader, true);
        }

        // Example: with chat state 0 and status 0, both blocks grey the row, and the status text
        // ends as "已停用" because this block runs second.
        Integer status = mContent.getStatus();
        if (status != null) {
            if (status == 0) {
                holder.mStaffStatus.setVisibility(View.VISIBLE);
                holder.mStaffStatus.setText("已停用");
                holder.tvStaffRole.setBackgroundResource(R.drawable.shape_staff_status_stop);
                holder.tvStaffName.setTextColor(Color.parseColor("#CCCCCC"));
                ImageLoader.loadAvatarTinted(getContext(), mStaffHeading, holder.imgStaffHeader, true);
            } else {
                if (mContent.getChatEnableState() == 1) {
                    holder.mStaffStatus.setVisibility(View.GONE);
                    holder.tvStaffName.setTextColor(Color.parseColor("#333333"));
                    // Clears any colour filter left on a recycled avatar view before the normal
                    // avatar is loaded.
                    holder.imgStaffHeader.setColorFilter(Color.TRANSPARENT);
                    holder.tvStaffRole.setBackgroundResource(R.drawable.shape_staff_status);
                    ImageLoader.loadAvatar(getContext(), mStaffHeading, holder.imgStaffHeader, true);
                }
            }
        } else {
            // With a null status the status text is hidden, even if the chat-disabled block above
            // just showed it; the grey name and tinted avatar stay in place.
            holder.mStaffStatus.setVisibility(View.GONE);
            if (mContent.getChatEnableState() == 1) {
                holder.tvStaffName.setTextColor(Color.parseColor("#333333"));
                holder.imgStaffHeader.setColorFilter(Color.TRANSPARENT);
                holder.tvStaffRole.setBackgroundResource(R.drawable.shape_staff_status);
                ImageLoader.loadAvatar(getContext(), mStaffHeading, holder.imgStaffHeader, true);
            }
        }
        // The selection icon follows the model's own flag, which selectPosition toggles.
        holder.ivSelect.setImageResource(mContent.isSelected() ?
                R.mipmap.xuanzhong : R.mipmap.daixuan);
        bindLetter(mContent, holder.tvLetter, position);
        return convertView;
    }


    /**
     * The fields are filled in the constructor by ButterKnife.bind through the matching
     * ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_staff_name)
        TextView tvStaffName;
        @BindView(R.id.img_staff_header)
        ImageView imgStaffHeader;
        @BindView(R.id.tv_staff_role)
        TextView tvStaffRole;
        @BindView(R.id.iv_image_select)
        ImageView ivSelect;
        @BindView(R.id.tv_staff_status)
        TextView mStaffStatus;
        @BindView(R.id.tv_letter)
        TextView tvLetter;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public Object[] getSections() {
        // No section objects are provided, so the section values above are character codes rather
        // than indices into this array.
        return new Object[0];
    }


    /**
     * The first row always shows its letter; every other row compares its letter with the previous
     * row's. For example, rows A, A, B show headers at positions 0 and 2 only.
     */
    private void bindLetter(StoreStaff mContent, TextView tvLetter, int position) {
        if (position == 0) {
            tvLetter.setVisibility(View.VISIBLE);
            String currentStr = StringUtils.getFirstLetter(mContent.getFirstChar());
            tvLetter.setText(currentStr);
        } else {
            String currentStr = StringUtils.getFirstLetter(getItem(position).getFirstChar());
            String previewStr = StringUtils.getFirstLetter(getItem(position - 1).getFirstChar());
            if (currentStr.equals(previewStr)) {
                tvLetter.setVisibility(View.GONE);
            } else {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(currentStr);
            }
        }
    }

    public void selectPosition(int position) {
        // Toggles only the row at position and clears all the others. A position outside the list
        // clears every row, and the full list is then redrawn.
        for (int i = 0; i < getItems().size(); i++) {
            if (i == position) {
                getItem(i).setSelected(!getItem(i).isSelected());
            } else {
                getItem(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }
}
