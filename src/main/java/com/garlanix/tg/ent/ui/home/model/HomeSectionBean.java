/*
 * Marks a section entry for the same MultiItemEntity base. It holds one int fixed at construction,
 * has no setter, and reports item type 11111.
 */
package com.garlanix.tg.ent.ui.home.model;

import com.garlanix.tg.ent.common.base.recycler.MultiItemEntity;

public class HomeSectionBean extends MultiItemEntity {
    private int mSectionHeader;

    public HomeSectionBean(int partition) {
        this.mSectionHeader = partition;
    }

    public int getSectionHeader() {
        return mSectionHeader;
    }

    @Override
    public int getItemType() {
        return 11111;
    }
}
