/*
 * Backs a grid of selectable city filter chips grouped under section header rows. Items are
 * BaseResumeArea objects: ResumeArea entries are drawn as chips, and ResumeCitySection entries as
 * full-width headers with a label and an icon. toggleSelect follows the multiSelect flag, skips
 * disabled items and then redraws the whole list. bindItem styles each chip from its enabled and
 * selected state. When the adapter is attached to a GridLayoutManager, it installs a span lookup
 * so headers fill a row and chips take one cell each.
 */
package com.garlanix.tg.ent.ui.resume.adapter;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseMultiItemQuickAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.common.utils.UiUtils;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.common.widget.filter.SelectableFilterList;
import com.garlanix.tg.ent.ui.resume.model.BaseResumeArea;
import com.garlanix.tg.ent.ui.resume.model.ResumeArea;
import com.garlanix.tg.ent.ui.resume.model.ResumeCitySection;

import app.resume.format.ResumeTextUtils;

public class ResumeCityAdapter extends BaseMultiItemQuickAdapter<BaseResumeArea> implements SelectableFilterList {

    public static final int TYPE_CITY_SECTION = 2222;
    public static final int TYPE_CITY = 2223;

    //是否是多选
    private boolean multiSelect;

    /**
     * Starts with no data and maps each view type to its layout.
     */
    public ResumeCityAdapter() {
        super(null);
        addItemType(TYPE_CITY_SECTION, R.layout.resume_item_city_section);
        addItemType(TYPE_CITY, R.layout.resume_item_city);
    }

    @Override
    public void refresh() {
        super.notifyDataSetChanged();
    }

    /**
     * 计算索引位置前面的分割线数量
     */
    protected int getSectionCount(int position) {
        // Counts section rows strictly before position, then turns n sections into 2n-1 when n is
        // above 1. For example, three sections give 3 + 2 = 5, one gives 1 and none gives 0.
        // convert subtracts this result from the adapter position.
        int sectionCount = 0;
        for (int i = 0; i < position; i++) {
            if (getItem(i) instanceof ResumeCitySection) {
                sectionCount++;
            }
        }
        if (sectionCount > 1) {
            sectionCount = sectionCount + (sectionCount - 1);
        }
        Log.e("resume", "adapter position:" + position + ",section count:" + sectionCount);
        return sectionCount;
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        if (mLayoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) mLayoutManager;
            // Section types report the full span count, so they take a whole row; every other type
            // takes one cell.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    return isSectionType(viewType) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Changes every entry's enabled flag, which bindItem and setItemSelected both read, then
        // redraws everything.
        for (IFilterItem item : data) {
            item.setEnabled(enabled);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setMultiSelect(boolean isMultiSelect) {
        this.multiSelect = isMultiSelect;
    }

    @Override
    public void toggleSelect(int position) {
        // Multi-select flips the tapped item. Single-select deselects the item if it is already
        // selected; otherwise it clears every entry and selects only the tapped one. In every
        // branch, setItemSelected leaves disabled entries untouched.
        if (multiSelect) {
            setItemSelected(getItem(position), !getItem(position).isSelect());
        } else {
            if (getItem(position).isSelect()) {
                setItemSelected(getItem(position), false);
            } else {
                for (int i = 0; i < data.size(); i++) {
                    // Every entry, section rows included, is cast here, so all of data must
                    // implement IFilterItem.
                    IFilterItem iFilterItem = (IFilterItem) data.get(i);
                    setItemSelected(iFilterItem, false);
                }
                setItemSelected(getItem(position), true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseResumeArea getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Ignores disabled items, so their selection state stays fixed until they are enabled again.
     */
    private void setItemSelected(IFilterItem item, boolean isSelect) {
        if (item.isEnabled()) {
            item.setSelect(isSelect);
        }
    }

    @Override
    public boolean isNoneSelected() {
        // Only ResumeArea chips count here; a selected section row never makes this return false.
        if (data.isEmpty()) {
            return true;
        }
        for (Object object : data) {
            if (object instanceof ResumeArea && ((ResumeArea) object).isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 重置过滤条件
     */
    @Override
    public void selectAll(boolean enable) {
        // Unlike setItemSelected, this also sets the flag on disabled chips, and it skips section
        // rows.
        for (Object object : data) {
            if (object instanceof ResumeArea) {
                ((ResumeArea) object).setSelect(enable);
            }
        }
        refresh();
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseResumeArea baseResumeArea) {
        if (baseResumeArea instanceof ResumeArea) {
            // Gives the chip's index after removing the preceding section rows (as counted by
            // getSectionCount) and any header views. The left divider shows when that index is a
            // multiple of 3: index 0 gives |0-3| % 3 = 0, so it is shown, while index 4 gives 1,
            // so it is hidden. The right divider is always visible.
            int position = holder.getAdapterPosition() - getSectionCount(holder.getAdapterPosition()) - getHeaderLayoutCount();
            boolean showLeftSeparator = Math.abs(position - 3) % 3 == 0;
            if (showLeftSeparator) {
                holder.setVisible(R.id.left_divider, true)
                        .setVisible(R.id.right_divider, true);
            } else {
                holder.setVisible(R.id.left_divider, false)
                        .setVisible(R.id.right_divider, true);
            }
            bindItem(holder, (IFilterItem) baseResumeArea);
        } else if (baseResumeArea instanceof ResumeCitySection) {
            holder.setText(R.id.tv_filter_label, baseResumeArea.getName());
            // A section row shows its name as the label and its own icon as a left drawable on the
            // same TextView.
            UiUtils.setLeftDrawable(holder.findView(R.id.tv_filter_label), ((ResumeCitySection) baseResumeArea).getIcon());
        }
    }

    protected void bindItem(BaseViewHolder holder, IFilterItem resumeFilterItem) {
        TextView textView = (TextView) holder.findView(R.id.tv_filter_item);
        // Enabled chips use the normal background and a text colour chosen through isItemSelected,
        // and they also set the view's selected state. Disabled chips get the disabled background
        // and grey text, and their selected state is left as it was.
        if (resumeFilterItem.isEnabled()) {
            textView.setBackgroundResource(R.drawable.bg_item_filter);
            boolean isSelect = isItemSelected(resumeFilterItem);
            if (isSelect) {
                textView.setTextColor(Color.parseColor("#01A1ED"));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
            textView.setSelected(isSelect);
        } else {
            textView.setBackgroundResource(R.drawable.bg_item_filter_disabled);
            textView.setTextColor(Color.parseColor("#CCCCCC"));
        }
        textView.setText(ResumeTextUtils.trimProvinceName(resumeFilterItem.getName()));
    }

    /**
     * Overridable hook: bindItem reads selection through this method instead of reading the item
     * directly.
     */
    protected boolean isItemSelected(IFilterItem item) {
        return item.isSelect();
    }

    /**
     * The span lookup in onAttachedToRecyclerView lays out any of these view types at full width.
     */
    protected boolean isSectionType(int type) {
        return type == 1365 ||
                type == 273 ||
                type == 819 ||
                type == 546 ||
                type == TYPE_CITY_SECTION;
    }
}
