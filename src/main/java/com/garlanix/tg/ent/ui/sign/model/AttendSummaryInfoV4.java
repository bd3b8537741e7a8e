/*
 * One expandable group in the batch attendance list: a catalog's id and title plus the student
 * items under it, with an expand flag that MultiAttendRecordFragment toggles and carries over
 * between reloads.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;
import java.util.List;

public class AttendSummaryInfoV4 implements Serializable {
    private String mTitle;
    private List<StudentNurseryItemsBean> mAttendInfoList;
    private boolean mExpand;//是否展开
    private int careTypeId;//护理计划类型ID

    /**
     * Keeps the given list itself, so selection flags set on its items are seen both here and in
     * the CheckItemBean it came from; mExpand starts false, so a new group shows collapsed unless
     * its state is copied over.
     */
    public AttendSummaryInfoV4(int catalogId, String catalogName, List<StudentNurseryItemsBean> studentNurseryItems) {
        careTypeId = catalogId;
        mTitle = catalogName;
        mAttendInfoList = studentNurseryItems;
    }

    public int getCareTypeId() {
        return careTypeId;
    }

    public List<StudentNurseryItemsBean> getmAttendInfoList() {
        return mAttendInfoList;
    }

    public String getmTitle() {
        return mTitle;
    }

    public boolean ismExpand() {
        return mExpand;
    }

    public void setCareTypeId(int careTypeId) {
        this.careTypeId = careTypeId;
    }

    public void setmAttendInfoList(List<StudentNurseryItemsBean> mAttendInfoList) {
        this.mAttendInfoList = mAttendInfoList;
    }

    public void setmExpand(boolean mExpand) {
        this.mExpand = mExpand;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public String toString() {
        return "AttendSummaryInfoV4{" +
                "mTitle='" + mTitle + '\'' +
                ", mAttendInfoList=" + mAttendInfoList +
                ", mExpand=" + mExpand +
                ", careTypeId=" + careTypeId +
                '}';
    }
}
