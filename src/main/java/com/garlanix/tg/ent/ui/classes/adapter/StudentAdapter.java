/*
 * Binds student rows with avatar, name, remark and phone. selectionMode and selectedIds come from
 * the SelectableStudentAdapter base. In selection mode, students whose ids are already in
 * selectedIds get a grey name and no selection icon, and every other student shows an icon driven
 * by its selected flag.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

import android.widget.ImageView;

import app.studentlist.SelectableStudentAdapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.student.model.IStudentModel;

public class StudentAdapter extends SelectableStudentAdapter<IStudentModel> {
    public StudentAdapter() {
        super(R.layout.item_classes_student);
    }

    @Override
    protected void convert(BaseViewHolder holder, IStudentModel item) {
        com.bumptech.glide.Glide.with(context).load(item.getAvatar())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into((ImageView) holder.findView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_remark, item.getRemark())
                .setText(R.id.tv_phone, item.getPhone());
        if (selectionMode) {
            if (selectedIds.contains(item.getId())) {
                // Already-chosen students get a grey name (0xff999999) instead of the usual dark
                // 0xff333333.
                holder.setTextColor(R.id.tv_name, 0xff999999).setTextColor(R.id.tv_phone, 0xff333333);
                holder.setVisible(R.id.iv_select, false);
            } else {
                holder.setTextColor(R.id.tv_name, 0xff333333).setTextColor(R.id.tv_phone, 0xff333333);
                holder.setVisible(R.id.iv_select, true);
                // The icon image is chosen from the item's own isSelected flag, not from
                // membership in selectedIds.
                holder.setImageResource(R.id.iv_select, item.isSelected() ? R.mipmap.ic_qiandao_duoxuan : R.mipmap.daixuan);
            }
        } else {
            holder.setVisible(R.id.iv_select, false);
        }
    }
}
