/*
 * Serializable catalog group from an attendance response: catalog id and name, a student count, a
 * sign-in or sign-out flag and the student items. MultiAttendRecordFragment turns each one into an
 * AttendSummaryInfoV4 using only the id, name and items.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;
import java.util.List;

public class CheckItemBean implements Serializable {

    private int catalogId;
    private String catalogName;
    /**
     * studentCount is stored as given and is not checked against the size of studentNurseryItems.
     */
    private int studentCount;
    private int bookType;//签到=1 签退=2
    private List<StudentNurseryItemsBean> studentNurseryItems;

    public int getBookType() {
        return bookType;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public int getStudentCount() {
        return studentCount;
    }

    /**
     * Returns the stored list itself, so changes to its items show wherever that list is shared.
     */
    public List<StudentNurseryItemsBean> getStudentNurseryItems() {
        return studentNurseryItems;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public void setStudentNurseryItems(List<StudentNurseryItemsBean> studentNurseryItems) {
        this.studentNurseryItems = studentNurseryItems;
    }

    @Override
    public String toString() {
        return "UncheckItemBean{" +
                "catalogId=" + catalogId +
                ", catalogName='" + catalogName + '\'' +
                ", studentCount=" + studentCount +
                ", bookType=" + bookType +
                ", studentNurseryItems=" + studentNurseryItems +
                '}';
    }
}
