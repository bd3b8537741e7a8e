/*
 * Serializable per-catalog sign-in and sign-out summary: a catalog id and name, three counts and
 * three lists of CheckItem students for those not signed in, not signed out and signed out. It is
 * a plain holder with getters, setters and toString; no method here computes or checks the counts.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;
import java.util.List;

/**
 * 签到，签退类
 */
public class AttendSummaryV5 implements Serializable {

    private int catalogId;
    private String catalogName;
    /**
     * The counts are independent of the list sizes; e.g. uncheckInCount may be 5 while
     * uncheckInListItem is null or empty, since nothing links them.
     */
    private int uncheckInCount;
    private int uncheckOutCount;
    private int checkOutCount;
    /**
     * Lists hold CheckItem entries, each with student details and a bookType.
     */
    private List<CheckItem> uncheckInListItem;
    private List<CheckItem> uncheckOutListItem;
    private List<CheckItem> checkOutListItem;

    public int getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public int getCheckOutCount() {
        return checkOutCount;
    }

    public List<CheckItem> getCheckOutListItem() {
        return checkOutListItem;
    }

    public int getUncheckInCount() {
        return uncheckInCount;
    }

    public List<CheckItem> getUncheckInListItem() {
        return uncheckInListItem;
    }

    public int getUncheckOutCount() {
        return uncheckOutCount;
    }

    public List<CheckItem> getUncheckOutListItem() {
        return uncheckOutListItem;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCheckOutCount(int checkOutCount) {
        this.checkOutCount = checkOutCount;
    }

    public void setCheckOutListItem(List<CheckItem> checkOutListItem) {
        this.checkOutListItem = checkOutListItem;
    }

    public void setUncheckInCount(int uncheckInCount) {
        this.uncheckInCount = uncheckInCount;
    }

    public void setUncheckInListItem(List<CheckItem> uncheckInListItem) {
        this.uncheckInListItem = uncheckInListItem;
    }

    public void setUncheckOutCount(int uncheckOutCount) {
        this.uncheckOutCount = uncheckOutCount;
    }

    public void setUncheckOutListItem(List<CheckItem> uncheckOutListItem) {
        this.uncheckOutListItem = uncheckOutListItem;
    }

    /**
     * Joins the catalog fields, the uncheckInCount and uncheckOutCount values and all three lists;
     * a null list prints as null.
     */
    @Override
    public String toString() {
        return "AttendSummaryV5{" +
                "catalogId=" + catalogId +
                ", catalogName='" + catalogName + '\'' +
                ", uncheckInCount=" + uncheckInCount +
                ", uncheckOutCount=" + uncheckOutCount +
                ", uncheckInListItem=" + uncheckInListItem +
                ", uncheckOutListItem=" + uncheckOutListItem +
                ", checkOutListItem=" + checkOutListItem +
                '}';
    }
}
