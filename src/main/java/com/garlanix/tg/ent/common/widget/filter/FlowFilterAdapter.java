/*
 * Feeds filter items to a TagFlowLayout as tappable tags and keeps their selected flags in line
 * with single- or multi-select rules. Taps go to an OnItemClickListener set by the owning section,
 * which decides whether to call toggleSelect. Every state change ends with notifyDataChanged so
 * the tags are redrawn from the items' flags.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.DensityUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FlowFilterAdapter extends TagAdapter<IFilterItem> implements SelectableFilterList {

    private OnItemClickListener itemClickListener;

    private LayoutInflater inflater;
    private Context context;

    /**
     * The same list handed to the TagAdapter superclass, so changes to its items are what getItem
     * returns.
     */
    private List<IFilterItem> items;
    private int itemSpacing;
    private boolean multiSelect;

    public FlowFilterAdapter(Context context, List<IFilterItem> filterItems) {
        super(filterItems);
        this.context = context;
        this.items = filterItems;
        inflater = LayoutInflater.from(context);

        // A 10dp gap, applied as the right and bottom margin of each tag.
        itemSpacing = DensityUtils.dp2px(10.0F);
    }

    @Override
    public void refresh() {
        notifyDataChanged();
    }

    @Override
    public void setEnabled(boolean enabled) {
        for (IFilterItem item : items) {
            item.setEnabled(enabled);
        }
        notifyDataChanged();
    }

    @Override
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void toggleSelect(int position) {
        // Multi-select flips only the tapped item.
        if (multiSelect) {
            setItemSelected(getItem(position), !getItem(position).isSelect());
        } else {
            // Single-select: tapping the selected item clears it and leaves none selected; tapping
            // another clears all, then selects it. E.g. with A selected, tapping C leaves only C
            // selected.
            if (getItem(position).isSelect()) {
                setItemSelected(getItem(position), false);
            } else {
                for (int i = 0; i < items.size(); i++) {
                    setItemSelected(items.get(i), false);
                }
                setItemSelected(getItem(position), true);
            }
        }
        notifyDataChanged();
    }

    private void setItemSelected(IFilterItem item, boolean select) {
        // Disabled items keep their flag, so a single-select tap on a disabled item only clears
        // the others.
        if (item.isEnabled()) {
            item.setSelect(select);
        }
    }

    @Override
    public boolean isNoneSelected() {
        if (items.isEmpty()) {
            return true;
        }

        for (IFilterItem item : items) {
            // Selected but disabled items count as unselected.
            if (item.isSelect() && item.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void selectAll(boolean select) {
        for (IFilterItem item : items) {
            // Unlike toggleSelect, this sets the flag on disabled items too.
            item.setSelect(select);
        }
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, final int position, IFilterItem item) {
        // Inflating against the parent without attaching gives the view layout params, so the
        // margins below can be set.
        View view = inflater.inflate(R.layout.item_flow_filter, parent, false);

        // set margins
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.rightMargin = itemSpacing;
        lp.bottomMargin = itemSpacing;

        TextView tvItem = (TextView) view.findViewById(R.id.tv_filter);

        tvItem.setText(item.getName());
        tvItem.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });

        // Disabled tags get the disabled background and a fixed muted text color, and their
        // selected state is not applied.
        if (item.isEnabled()) {
            tvItem.setBackgroundResource(R.drawable.bg_item_filter);

            if (item.isSelect()) {
                tvItem.setTextColor(Color.parseColor("#01A1ED"));
            } else {
                tvItem.setTextColor(Color.parseColor("#333333"));
            }
            tvItem.setSelected(item.isSelect());
        } else {
            tvItem.setBackgroundResource(R.drawable.bg_item_filter_disabled);
            tvItem.setTextColor(Color.parseColor("#CCCCCC"));
        }
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
