/*
 * Describes a student entry with a catalog, a phone number, a booking type and a course id, plus
 * check-in and check-out times. A selection flag sits outside serialization. The class implements
 * Serializable, and every member is a plain accessor apart from toString.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;

public class StudentNurseryItemsBean implements Serializable {

    private int studentId;
    private String studentName;
    private String headUrl;
    private int catalogId;
    private String catalogName;
    private String phoneNum;
    private int bookType;
    private int courseId;

    /**
     * The check-in and check-out times are longs that default to 0 when never set. Their units are
     * not fixed here.
     */
    private long checkInTime;

    private long checkOutTime;

    public long getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public long getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(long checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    /**
     * Java serialization skips transient fields, so this flag reads back as false after
     * deserialization. Its accessors are ismSelect and setmSelect.
     */
    private transient  boolean mSelect;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public boolean ismSelect() {
        return mSelect;
    }

    public void setmSelect(boolean mSelect) {
        this.mSelect = mSelect;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    /**
     * Prints only the first seven fields. courseId, both check times and the selection flag are
     * left out, so they never appear in log output.
     */
    @Override
    public String toString() {
        return "StudentNurseryItemsBean{" +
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
