/*
 * Serializable pair of catalog id and nursery course id, with a no-argument constructor and plain
 * accessors; both ints default to 0 until set.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;

/**
 * 批量确认签到，签退传入类型
 */
public class CareTypeAttendModelV2 implements Serializable {
    private int catalogId;
    private int nurseryCourseId;

    public CareTypeAttendModelV2() {
    }

    public int getCatalogId() {
        return catalogId;
    }

    public int getNurseryCourseId() {
        return nurseryCourseId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public void setNurseryCourseId(int nurseryCourseId) {
        this.nurseryCourseId = nurseryCourseId;
    }

    /**
     * Prints both ids, e.g. CareTypeAttendModelV2{catalogId=2, nurseryCourseId=7}.
     */
    @Override
    public String toString() {
        return "CareTypeAttendModelV2{" +
                "catalogId=" + catalogId +
                ", nurseryCourseId=" + nurseryCourseId +
                '}';
    }
}
