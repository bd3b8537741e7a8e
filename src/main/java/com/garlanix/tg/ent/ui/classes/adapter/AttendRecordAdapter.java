/*
 * Binds roll-call attendance records to list rows showing the course date, roll-call time and a
 * shortened teacher name, plus a selection icon that is visible only in select mode. While select
 * mode is on, tapping a row toggles its selection. setSelectMode switches the mode and redraws
 * every row so the icon appears or disappears.
 */
package com.garlanix.tg.ent.ui.classes.adapter;

import android.view.View;
import android.widget.ImageView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.api.classes.model.OTORollCallRecordModel;
import com.garlanix.tg.ent.common.base.recycler.BaseSelectableAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.base.recycler.SelectableItem;
import com.garlanix.tg.ent.common.utils.DateTimeUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;

public class AttendRecordAdapter extends BaseSelectableAdapter<OTORollCallRecordModel> {

    private boolean selectMode;

    public AttendRecordAdapter() {
        super(R.layout.item_oto_attend_record, null);
        setEmptyEnabled(false);
        // Clicks outside select mode are ignored, so rows cannot be selected while their icons are
        // hidden.
        setOnItemClickListener((view, position) -> {
            if (selectMode) {
                toggleSelected(position);
            }
        });
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OTORollCallRecordModel item) {
        helper.setText(R.id.tv_attend_date, DateTimeUtils.formatTime(item.getCourseTime(), "yyyy-MM-dd"))
                .setText(R.id.tv_attend_time, DateTimeUtils.formatTime(item.getRollCallTime(), "HH:mm:ss"))
                .setText(R.id.tv_attend_teacher, StringUtils.getLength((CharSequence) item.getTeacherName()) > 4 ? item.getTeacherName().substring(0, 4) + "..." : item.getTeacherName());
        ImageView ivSelect = (ImageView) helper.findView(R.id.iv_select);
        if (selectMode) {
            convertSelectable(helper, (SelectableItem) item);
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convertSelectable(BaseViewHolder helper, SelectableItem item) {
        helper.setImageResource(R.id.iv_select, item.isSelected() ? R.mipmap.ic_qiandao_duoxuan : R.mipmap.daixuan);
    }
}
