package com.garlanix.tg.ent.common.base.recycler;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseRecyclerAdapter for lists whose rows may be selectable (SelectableItem) and whose empty
 * view can be turned off.
 */
public abstract class BaseSelectableAdapter<T> extends BaseRecyclerAdapter<T> {

    private boolean emptyEnabled = true;

    public BaseSelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setEmptyEnabled(boolean emptyEnabled) {
        this.emptyEnabled = emptyEnabled;
        if (!emptyEnabled) {
            super.setEmptyView(null);
        }
    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyEnabled ? emptyView : null);
    }

    public void clearData() {
        getData().clear();
        refreshView();
    }

    public void refreshView() {
        notifyDataSetChanged();
    }

    /** Flips the selection of the row's item (a SelectableItem) and redraws the rows. */
    public void toggleSelected(int position) {
        T item = getItem(position);
        if (item instanceof SelectableItem) {
            ((SelectableItem) item).setSelected(!((SelectableItem) item).isSelected());
            notifyDataSetChanged();
        }
    }

    /** The items that are selected, in list order. */
    public List<T> getSelectedItems() {
        List<T> selected = new ArrayList<>();
        for (T item : getData()) {
            if (item instanceof SelectableItem && ((SelectableItem) item).isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** The ids of the selected items, in list order. */
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        for (T item : getSelectedItems()) {
            ids.add(((SelectableItem) item).getId());
        }
        return ids;
    }

    public boolean isSelectionEmpty() {
        return getSelectedItems().isEmpty();
    }

    /** True when there are rows and every selectable row is selected. */
    public boolean isAllSelected() {
        boolean any = false;
        for (T item : getData()) {
            if (item instanceof SelectableItem) {
                if (!((SelectableItem) item).isSelected()) {
                    return false;
                }
                any = true;
            }
        }
        return any;
    }

    /** Selects or clears every selectable row and redraws the rows. */
    public void setAllSelected(boolean selected) {
        for (T item : getData()) {
            if (item instanceof SelectableItem) {
                ((SelectableItem) item).setSelected(selected);
            }
        }
        notifyDataSetChanged();
    }

    /** Shows a row's selection state; rows of selectable items override it. */
    protected void convertSelectable(BaseViewHolder helper, SelectableItem item) {
    }
}
