/*
 * Holds one attendance record returned by getPriteDexRecord as a plain Serializable bean with
 * getters, setters and a toString. It does no logic of its own.
 */
package com.garlanix.tg.ent.api.children;

import java.io.Serializable;

/**
 * 功能：
 */
public class PriteDexRecord implements Serializable {

    /**
     * nurseryCourseId : 1
     * catalogId : 1
     * shopId : 1
     * studentId : 1002176
     * childId : 1002112
     * studentName : 幼儿园班级
     * catalogName : 托育套餐
     * checkInDate : 1531407699000
     * checkInType : 0
     * checkInTime : 0
     * checkInLat : 19.1632
     * checkInLon : 16.1621
     * checkOutType : 0
     * checkOutTime : 0
     * checkOutLat : 0
     * checkOutLon : 0
     * bookType : 2
     * id : 1190122677894983680
     * status : 1
     * createdUid : 0
     * dailyId : 0
     * dateCreated : 1532584289000
     * lastUpdated : 1532584289000
     */

    private int nurseryCourseId; // 课程id
    /**
     * Absent numeric values default to 0 because every numeric field is primitive; only
     * catalogName and studentName can be null.
     */
    private int catalogId;  // 托育类型
    private String catalogName;
    private long shopId; // 营业Id
    private long studentId; // 幼儿园关注宝贝id
    private long childId; // 关注宝贝id
    private String studentName; // 宝贝姓名
    /**
     * A long is needed here: the sample value 1531407699000 is far above the int limit of
     * 2147483647.
     */
    private long checkInDate; // 考勤日期
    private int checkInType; // 托育考勤类型（0:新增签到,1:修改签到星期开始,2:修改签到星期结束,3:签到离园）
    private long checkInTime;  // 签到时间点
    private double checkInLat; // 签到纬度
    private double checkInLon; // 签到经度
    private int checkOutType; // 托育考勤离园类型
    private long checkOutTime; // 离园时间点
    private double checkOutLat; // 离园纬度
    private double checkOutLon; // 离园经度
    private int bookType; // 周考勤类型（1:周默认考勤，2:修改考勤）
    /**
     * The sample id 1190122677894983680 fits in a long, whose limit is about 9.22e18, but it would
     * overflow an int.
     */
    private long id; // 日常安排考勤主键ID
    private int status; // 状态
    private int createdUid; // 日常安排考勤创建人
    /**
     * Has no comment in the sample. The sample value is 0.
     */
    private int dailyId;
    private long dateCreated; // 日常安排考勤创建日期
    private long lastUpdated; // 日常安排考勤最后一次更新日期

    public int getBookType() {
        return bookType;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public long getCheckInDate() {
        return checkInDate;
    }

    public double getCheckInLat() {
        return checkInLat;
    }

    public double getCheckInLon() {
        return checkInLon;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public int getCheckInType() {
        return checkInType;
    }

    public double getCheckOutLat() {
        return checkOutLat;
    }

    public double getCheckOutLon() {
        return checkOutLon;
    }

    public long getCheckOutTime() {
        return checkOutTime;
    }

    public int getCheckOutType() {
        return checkOutType;
    }

    public long getChildId() {
        return childId;
    }

    public int getCreatedUid() {
        return createdUid;
    }

    public int getDailyId() {
        return dailyId;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public int getNurseryCourseId() {
        return nurseryCourseId;
    }

    public long getShopId() {
        return shopId;
    }

    public int getStatus() {
        return status;
    }

    public long getStudentId() {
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

    public void setCheckInDate(long checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckInLat(double checkInLat) {
        this.checkInLat = checkInLat;
    }

    public void setCheckInLon(double checkInLon) {
        this.checkInLon = checkInLon;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCheckInType(int checkInType) {
        this.checkInType = checkInType;
    }

    public void setCheckOutLat(double checkOutLat) {
        this.checkOutLat = checkOutLat;
    }

    public void setCheckOutLon(double checkOutLon) {
        this.checkOutLon = checkOutLon;
    }

    public void setCheckOutTime(long checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public void setCheckOutType(int checkOutType) {
        this.checkOutType = checkOutType;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }

    public void setCreatedUid(int createdUid) {
        this.createdUid = createdUid;
    }

    public void setDailyId(int dailyId) {
        this.dailyId = dailyId;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setNurseryCourseId(int nurseryCourseId) {
        this.nurseryCourseId = nurseryCourseId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Puts single quotes around the two String fields and prints a null one as null. Lists fields
     * in declaration order rather than in getter order.
     */
    @Override
    public String toString() {
        return "PriteDexRecord{" +
                "nurseryCourseId=" + nurseryCourseId +
                ", catalogId=" + catalogId +
                ", catalogName='" + catalogName + '\'' +
                ", shopId=" + shopId +
                ", studentId=" + studentId +
                ", childId=" + childId +
                ", studentName='" + studentName + '\'' +
                ", checkInDate=" + checkInDate +
                ", checkInType=" + checkInType +
                ", checkInTime=" + checkInTime +
                ", checkInLat=" + checkInLat +
                ", checkInLon=" + checkInLon +
                ", checkOutType=" + checkOutType +
                ", checkOutTime=" + checkOutTime +
                ", checkOutLat=" + checkOutLat +
                ", checkOutLon=" + checkOutLon +
                ", bookType=" + bookType +
                ", id=" + id +
                ", status=" + status +
                ", createdUid=" + createdUid +
                ", dailyId=" + dailyId +
                ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated +
                '}';
    }
}
