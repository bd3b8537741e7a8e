/*
 * Shows RegionEntity items as city rows with an alphabetical header letter and supports jumping by
 * letter through SectionIndexer. getView reuses rows through a ViewHolder stored as the view tag.
 * It shows the header only where the upper-cased first letter of the full name changes from the
 * previous item, so items must be sorted by full name for the headers to group.
 * getPositionForSection and getSectionForPosition both work on the raw first character of the full
 * name.
 */
package com.garlanix.tg.ent.ui.map.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.widget.adapter.BaseListAdapter;
import com.garlanix.tg.ent.model.db.RegionEntity;

public class CityAdapter extends  BaseListAdapter<RegionEntity> implements SectionIndexer {
    public CityAdapter(Context context) {
        super(context);
    }

    private String toUpper(String name) {
        return name.toUpperCase();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Linear scan: for section 'C' (67) it returns the first index whose full name begins with
     * exactly 'C', compared case-sensitively; with no match it falls back to 0, the top of the
     * list.
     */
    @Override
    public int getPositionForSection(int i) {
        // the '#' section is looked up under '~'
        if (i == 35) {
            i = 126;
        }
        for (int p = 0; p < getCount(); p++) {
            // Every item needs a non-empty full name, since charAt(0) throws on an empty string.
            char firstLetter = getItem(p).getFullName().charAt(0);
            if (i == firstLetter) return p;
        }
        return 0;
    }

    /**
     * Returns the character code of the item's first letter, for example 66 for a full name
     * starting with 'B'.
     */
    @Override
    public int getSectionForPosition(int i) {
        return getItem(i).getFullName().charAt(0);
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; keeping the holder in the tag
        // lets recycled rows skip the view lookups.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_city_sidebar, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RegionEntity city = getItem(i);

        // The name line shows the region code; the full name only drives the header letter.
        holder.tvName.setText(city.getRegionCode());
        // The first row has no predecessor, so its header is always shown.
        if (i == 0) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            char firstLetter = city.getFullName().charAt(0);
            holder.tvLetter.setText(String.valueOf(firstLetter).toUpperCase());
        } else {
            String lastName = String.valueOf(getItem(i).getFullName().charAt
                    (0)).toUpperCase();
            char lastFL = getItem(i - 1).getFullName().charAt
                    (0);
            // Both letters are compared upper-cased, so "baoding" after "Beijing" gives "B" twice
            // and hides the header. Visibility is set in both branches because a recycled row
            // keeps its previous state.
            if (lastName.equals(String.valueOf(lastFL).toUpperCase())) {
                holder.tvLetter.setVisibility(View.GONE);
            } else {
                holder.tvLetter.setVisibility(View.VISIBLE);
                holder.tvLetter.setText(lastName);
            }
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_letter)
        TextView tvLetter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
