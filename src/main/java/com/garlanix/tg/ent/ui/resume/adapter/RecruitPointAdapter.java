package com.garlanix.tg.ent.ui.resume.adapter;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseSelectableAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.resume.model.RecruitPoint;

/**
 * The recruit-point packages as a grid of cards (points and price); one or several may be
 * selected.
 */
public class RecruitPointAdapter extends BaseSelectableAdapter<RecruitPoint> {

    private boolean multiSelect = true;

    public RecruitPointAdapter() {
        super(R.layout.resume_item_recruit_point, null);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /** Selects the package at position; in single-select mode every other one is cleared. */
    public void selectItem(int position) {
        if (!multiSelect) {
            for (RecruitPoint point : getData()) {
                point.setSelected(false);
            }
        }
        getItem(position).setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitPoint item) {
        helper.setText(R.id.tv_recruit_point_count, String.format("%s点", item.getPoint()))
                .setText(R.id.tv_recruit_point_price, String.format("%s元", item.getPrice()));
        helper.getRootView().setSelected(item.isSelected());
    }
}
