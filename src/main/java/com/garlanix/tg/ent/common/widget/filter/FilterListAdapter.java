/*
 * ListView adapter that renders filter items as text rows and keeps selection state on the
 * IFilterItem objects themselves. toggleSelect applies single- or multi-select rules, skips
 * disabled items, then redraws, and bindView styles each row from the item's enabled and selected
 * flags. A null item list is replaced by an empty one, so counting and looping never meet null.
 */
package com.garlanix.tg.ent.common.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.tg.ent.R;

import java.util.ArrayList;
import java.util.List;

public class FilterListAdapter extends BaseAdapter implements SelectableFilterList
{
    private boolean multiSelect;
    protected Context context;
    private List<IFilterItem> items;

    public FilterListAdapter(Context context)
    {
        this(context, null);
    }

    public void setItems(List<IFilterItem> items)
    {
        // Keeps the caller's list rather than copying it, so later changes to that list appear
        // after the next refresh.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public void refresh()
    {
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, which ListFilterView's click handler casts back to an
        // index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v;
        ViewHolder holder;
        // Recycled rows reuse the ViewHolder stored in their tag, so the R.id.tv_filter lookup
        // happens once per inflated row.
        if (convertView == null) {
            v = LayoutInflater.from(context)
                              .inflate(getLayoutId(), parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) v.findViewById(R.id.tv_filter);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        bindView(holder, getItem(position));
        return v;
    }

    @Override
    public void setEnabled(boolean isEnabled)
    {
        // Sets the enabled flag on every item; disabled items then ignore toggleSelect and never
        // count as selected.
        for (IFilterItem item : items)
        {
            item.setEnabled(isEnabled);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setMultiSelect(boolean enabled)
    {
        multiSelect = enabled;
    }

    public static class ViewHolder
    {
        TextView textView;
    }

    public FilterListAdapter(Context context, List<IFilterItem> items)
    {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public IFilterItem getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public boolean isNoneSelected()
    {
        // An empty list counts as none selected; otherwise a single item that is both selected and
        // enabled is enough to return false.
        if (items.isEmpty()) {
            return true;
        } else {
            boolean isNoneSelected = true;
            for (IFilterItem item : items)
            {
                if (item.isSelect() && item.isEnabled()) {
                    isNoneSelected = false;
                    break;
                }
            }
            return isNoneSelected;
        }
    }

    protected void bindView(ViewHolder holder, IFilterItem item)
    {
        TextView tv = holder.textView;
        // Disabled rows get the disabled background and text color whatever their select flag.
        if (item.isEnabled()) {
            tv.setBackgroundResource(R.drawable.bg_item_filter);
            boolean isItemSelected = isItemSelected(item);
            if (isItemSelected) {
                tv.setTextColor(Color.parseColor("#01A1ED"));
            } else {
                tv.setTextColor(Color.parseColor("#333333"));
            }
            tv.setSelected(isItemSelected);
        } else {
            tv.setBackgroundResource(R.drawable.bg_item_filter_disabled);
            tv.setTextColor(Color.parseColor("#CCCCCC"));
        }
        bindText(tv, item);
    }

    /**
     * Hook that subclasses can override to decide which rows are highlighted; here it is the
     * item's own flag.
     */
    protected boolean isItemSelected(IFilterItem item)
    {
        return item.isSelect();
    }

    protected void bindText(TextView tv, IFilterItem item)
    {
        tv.setText(item.getName());
    }

    @Override
    public void toggleSelect(int position)
    {
        // Multi-select flips only the clicked item. Single-select deselects it if it is already
        // selected; otherwise it clears every item and selects the clicked one, e.g. with A
        // selected, a click on C leaves only C selected.
        if (multiSelect) {
            setItemSelect(getItem(position), !getItem(position).isSelect());
        } else {
            if (getItem(position).isSelect()) {
                setItemSelect(getItem(position), false);
            } else {
                for (int i = 0; i < items.size(); i++)
                {
                    setItemSelect(items.get(i), false);
                }
                setItemSelect(getItem(position), true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Guards every toggle path: disabled items keep their current flag.
     */
    private void setItemSelect(IFilterItem item, boolean selected)
    {
        if (item.isEnabled()) {
            item.setSelect(selected);
        }
    }

    @Override
    public void selectAll(boolean isSelectAll)
    {
        // Unlike toggleSelect, this also sets the flag on disabled items.
        for (IFilterItem item : items)
        {
            item.setSelect(isSelectAll);
        }
        notifyDataSetChanged();
    }

    /**
     * Subclasses may return another layout, but it must still contain R.id.tv_filter as a
     * TextView.
     */
    protected int getLayoutId()
    {
        return R.layout.item_filter;
    }
}
