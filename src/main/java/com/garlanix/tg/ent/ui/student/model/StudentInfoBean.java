/*
 * Serializable holder for 17 student fields, with plain getters and setters and a toString that
 * prints all of them. Nothing is derived or validated; every value is stored exactly as set.
 */
package com.garlanix.tg.ent.ui.student.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field makes earlier serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class StudentInfoBean implements Serializable {
    /**
     * id is an int here while StudentListBean keeps its id as a String, so moving a value between
     * the two needs an explicit conversion.
     */
    private int id;
    /**
     * shopId and childId are longs while the other numeric ids are ints; only these two can hold
     * values beyond the int range, such as 3000000000.
     */
    private long shopId;
    private String headUrl;
    private String name;
    private String parentMobile;
    private int gradeId;
    private int gender;
    private String note;
    /**
     * firstChart is a free-form String; nothing in this class limits its length or content.
     */
    private String firstChart;
    /**
     * bindStatus, status and gender are stored as raw ints; no constants or checks in this class
     * give their values meaning.
     */
    private int bindStatus;
    private long childId;
    private int courseNum;
    private int status;
    private int userId;
    /**
     * bindTime, dateCreated and lastUpdated are longs with no unit or conversion applied in this
     * class.
     */
    private long bindTime;
    private long dateCreated;
    private long lastUpdated;

    public int getBindStatus() {
        return bindStatus;
    }

    public long getBindTime() {
        return bindTime;
    }

    public long getChildId() {
        return childId;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public String getFirstChart() {
        return firstChart;
    }

    public int getGender() {
        return gender;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public long getShopId() {
        return shopId;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setFirstChart(String firstChart) {
        this.firstChart = firstChart;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Prints all 17 fields in declaration order with strings in single quotes, so a null name
     * appears as name='null'. The parent mobile and note are included verbatim, so any log of this
     * string carries them.
     */
    @Override public String toString() {
        return "StudentInfoBean{"
                + "id="
                + id
                + ", shopId="
                + shopId
                + ", headUrl='"
                + headUrl
                + '\''
                + ", name='"
                + name
                + '\''
                + ", parentMobile='"
                + parentMobile
                + '\''
                + ", gradeId="
                + gradeId
                + ", gender="
                + gender
                + ", note='"
                + note
                + '\''
                + ", firstChart='"
                + firstChart
                + '\''
                + ", bindStatus="
                + bindStatus
                + ", childId="
                + childId
                + ", courseNum="
                + courseNum
                + ", status="
                + status
                + ", userId="
                + userId
                + ", bindTime="
                + bindTime
                + ", dateCreated="
                + dateCreated
                + ", lastUpdated="
                + lastUpdated
                + '}';
    }
}
