/*
 * Serializable record of one student in an attendance list: ids, name, avatar address, phone
 * number, the catalog the student belongs to and whether the entry is for sign-in or sign-out. It
 * is filled through setters and read through getters with no validation.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;

public class CheckItem implements Serializable {

    private int studentId;
    private String studentName;
    private String headUrl;
    private int catalogId;
    private String catalogName;
    private String phoneNum;
    private int bookType;//签到=1 签退=2

    /**
     * bookType is returned exactly as stored, so values other than 1 or 2 pass through unchanged,
     * and an item that was never set reports 0.
     */
    public int getBookType() {
        return bookType;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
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

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * String fields are quoted, so a missing phone prints as phoneNum='null'.
     */
    @Override
    public String toString() {
        return "CheckItem{" +
                "studentId=" + studentId +
                ", studentName='" + studentName + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", catalogId=" + catalogId +
                ", catalogName='" + catalogName + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", bookType=" + bookType +
                '}';
    }
}
