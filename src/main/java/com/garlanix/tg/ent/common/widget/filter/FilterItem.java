/*
 * Holds one selectable filter option: an id, a display name, and selected and enabled flags that
 * the adapters and sections read and change.
 */
package com.garlanix.tg.ent.common.widget.filter;

public class FilterItem implements IFilterItem {
    private boolean mSelect;
    /**
     * Items start enabled and unselected; disabled items are skipped when sections collect
     * selections or adapters toggle them.
     */
    private boolean mEnabled = true;

    private String mId;
    private String mName;

    public FilterItem(String id, String name) {
        this.mId = id;
        this.mName = name;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    @Override
    public void setName(String name) {
        this.mName = name;
    }

    @Override
    public void setSelect(boolean select) {
        this.mSelect = select;
    }
}
