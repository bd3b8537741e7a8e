/*
 * Adapts a ProductTypeCode to IFilterItem so it can be offered as a filter option. Id and name are
 * read from the wrapped code on each call. Selection and enabled state are kept locally, starting
 * as not selected and enabled.
 */
package com.garlanix.tg.ent.ui.course.model;

import com.garlanix.tg.ent.common.widget.filter.IFilterItem;
import com.garlanix.tg.ent.enums.ProductTypeCode;

/**
 * 课程购买类型
 */

public class CourseProductType implements IFilterItem {

    // 是否可选
    private boolean mEnabled = true;

    // 是否选择
    private boolean mSelected;

    private ProductTypeCode mProductType;

    /**
     * productType must not be null, since getId and getName dereference it.
     */
    public CourseProductType(ProductTypeCode productType) {
        mProductType = productType;
    }


    @Override
    public String getId() {
        return mProductType.getStringCode();
    }

    public void setId(String id) {

    }

    @Override
    public String getName() {
        return mProductType.getName();
    }

    @Override
    public void setName(String name) {

    }

    @Override
    public boolean isSelect() {
        return mSelected;
    }

    /**
     * isSelected and setSelected work on the same mSelected flag as isSelect and setSelect, so
     * either pair sees the other's changes.
     */
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public void setSelect(boolean select) {
        mSelected = select;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
