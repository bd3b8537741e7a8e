/*
 * Each row's layout follows from its item type. getDefItemViewType reads the type from the item,
 * and onCreateDefViewHolder looks up the layout registered for it with addItemType.
 */
package com.garlanix.tg.ent.common.base.recycler;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter whose rows take their layout from their item type (addItemType).
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseRecyclerAdapter<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /**
     * Registering a type again replaces its earlier layout.
     */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int index) {
        return data.get(index).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // SparseIntArray.get returns 0 for a type never registered, so every item type must be
        // added before rows are created.
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
