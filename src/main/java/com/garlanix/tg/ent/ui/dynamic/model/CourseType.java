/*
 * Holds one row of the course-type picker: a care type, which CourseTypeDialog leaves null for its
 * all row, plus a selected flag.
 */
package com.garlanix.tg.ent.ui.dynamic.model;

import com.garlanix.tg.ent.enums.CareType;

public class CourseType {
    private CareType mCareType;
    private boolean mSelect;

    public CareType getCareType() {
        return mCareType;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setCareType(CareType careType) {
        mCareType = careType;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }
}
