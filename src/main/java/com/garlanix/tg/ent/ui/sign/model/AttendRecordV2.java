/*
 * Serializable attendance snapshot with three counts and three lists of CheckItemBean groups for
 * unchecked, checked-in and checked-out students. MultiAttendRecordFragment reads uncheckItem in
 * sign-in mode and checkInItem otherwise, and iterates the chosen list without a null check, so
 * that list must be set.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;
import java.util.List;

public class AttendRecordV2 implements Serializable {

    /**
     * Counts are stored on their own and are not derived from the sizes of the lists.
     */
    private int checkInCount;
    private int checkOutCount;
    private int uncheckCount;
    /**
     * Each list holds catalog groups, and each group carries its own student items.
     */
    private List<CheckItemBean> uncheckItem;
    private List<CheckItemBean> checkInItem;
    private List<CheckItemBean> checkOutItem;

    public int getCheckInCount() {
        return checkInCount;
    }

    public List<CheckItemBean> getCheckInItem() {
        return checkInItem;
    }

    public int getCheckOutCount() {
        return checkOutCount;
    }

    public List<CheckItemBean> getCheckOutItem() {
        return checkOutItem;
    }

    public int getUncheckCount() {
        return uncheckCount;
    }

    public List<CheckItemBean> getUncheckItem() {
        return uncheckItem;
    }

    public void setCheckInCount(int checkInCount) {
        this.checkInCount = checkInCount;
    }

    public void setCheckOutCount(int checkOutCount) {
        this.checkOutCount = checkOutCount;
    }

    public void setCheckOutItem(List<CheckItemBean> checkOutItem) {
        this.checkOutItem = checkOutItem;
    }

    /**
     * Sets the list that getCheckInItem returns.
     */
    public void setCkeckInItem(List<CheckItemBean> ckeckInItem) {
        this.checkInItem = ckeckInItem;
    }

    public void setUncheckCount(int uncheckCount) {
        this.uncheckCount = uncheckCount;
    }

    public void setUncheckItem(List<CheckItemBean> uncheckItem) {
        this.uncheckItem = uncheckItem;
    }

    /**
     * Prints the counts first, then each list through its elements' toString; an unset list prints
     * as null.
     */
    @Override
    public String toString() {
        return "AttendRecordV2{" +
                "uncheckCount=" + uncheckCount +
                ", checkInCount=" + checkInCount +
                ", checkOutCount=" + checkOutCount +
                ", uncheckItem=" + uncheckItem +
                ", checkInItem=" + checkInItem +
                ", checkOutItem=" + checkOutItem +
                '}';
    }

}
