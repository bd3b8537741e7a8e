/*
 * Binds roll-call rows with avatar, name and remaining section count. In rollCallMode each row
 * shows a selection icon taken from its selected flag. Otherwise, rows still in the prepare state
 * get attend and leave buttons, and all other rows show their roll-call description. The adapter
 * can also remove rows by a list of ids, find a row by id, and clear all rows.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

import android.widget.ImageView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseSelectableAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.ui.classes.model.ClassesRollCallInfo;
import com.garlanix.tg.framework.utils.RichTextUtils;

import java.util.ArrayList;
import java.util.List;

public class RollCallAdapter extends BaseSelectableAdapter<ClassesRollCallInfo> {

    private boolean rollCallMode;

    public RollCallAdapter(boolean rollCallMode) {
        super(R.layout.item_classes_roll_call, null);
        this.rollCallMode = rollCallMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassesRollCallInfo item) {
        com.bumptech.glide.Glide.with(context).load(item.getAvatar())
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.mipmap.ic_default_avatar)
                .into((ImageView) holder.findView(R.id.iv_avatar));
        // For a count of 5 the text is "剩余5节课", and highlightAll colours every occurrence of "5"
        // in red.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_section_count,
                RichTextUtils.highlightAll(String.format("剩余%d节课",
                        item.getSectionCount()), String.valueOf(item.getSectionCount()), 0xFFE81717));
        // In rollCallMode the description and button views are not touched, so they keep whatever
        // visibility the layout or an earlier bind gave them.
        if (rollCallMode) {
            holder.setVisible(R.id.iv_select, true);
            holder.setImageResource(R.id.iv_select, item.isSelected() ? R.mipmap.ic_qiandao_duoxuan : R.mipmap.daixuan);
        } else {
            if (item.getRollCallType() == ClassesRollCallInfo.ROLL_CALL_PREPARE) {
                // The attend and leave buttons each get a child click listener, so taps on them
                // are reported as child clicks rather than as row clicks.
                holder.setVisible(R.id.tv_roll_call_description, false)
                        .setVisible(R.id.ll_roll_call, true)
                        .setClickHandler(R.id.tv_roll_call_attend, new BaseRecyclerAdapter.ChildClickListener())
                        .setClickHandler(R.id.tv_roll_call_leave, new BaseRecyclerAdapter.ChildClickListener());
            } else {
                holder.setVisible(R.id.tv_roll_call_description, true)
                        .setVisible(R.id.ll_roll_call, false)
                        .setText(R.id.tv_roll_call_description, item.getRollCallDescription());
            }
        }
    }

    public void removeByIds(List<String> ids) {
        // A null or empty list returns early and leaves the data as it is, without any refresh.
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        // Builds a new list of the rows whose id is not in ids and hands it to setData, instead of
        // removing rows from the live list while iterating it.
        List<ClassesRollCallInfo> newData = new ArrayList<>();
        for (ClassesRollCallInfo item : getData()) {
            if (!containsId(item, ids)) {
                newData.add(item);
            }
        }
        setData(newData);
    }

    public ClassesRollCallInfo findById(String id) {
        // Linear scan that returns the first row with a matching id, or null when no row matches.
        for (ClassesRollCallInfo item : getData()) {
            if (StringUtils.isEqual(item.getId(), id)) {
                return item;
            }
        }
        return null;
    }

    private boolean containsId(ClassesRollCallInfo item, List<String> ids) {
        for (String id : ids) {
            // Calls equals on each entry of ids, so the list must not contain null entries.
            if (id.equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clear() {
        // Empties the existing data list in place and then refreshes through notifyChanged.
        getData().clear();
        notifyChanged();
    }

}
