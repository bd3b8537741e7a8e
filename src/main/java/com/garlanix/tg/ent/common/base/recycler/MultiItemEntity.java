package com.garlanix.tg.ent.common.base.recycler;

/**
 * A row of a BaseMultiItemQuickAdapter; its item type picks the row layout.
 */
public abstract class MultiItemEntity {

    public abstract int getItemType();
}
