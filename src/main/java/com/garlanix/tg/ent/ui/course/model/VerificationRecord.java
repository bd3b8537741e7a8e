/*
 * Holds one record parsed by Gson, together with the nested CouponCard it references. Several
 * fields bind to JSON keys unlike their names: productName fills mCourseName, courseNum fills
 * mCourseLength, shopIncome fills mIncome, and merchantStudentId fills mStudentId. onlineType,
 * recordType, userName and userPhone bind by their field names. Amounts and lengths stay as text.
 */
package com.garlanix.tg.ent.ui.course.model;

import com.google.gson.annotations.SerializedName;

/**
 * 核销记录
 */

public class VerificationRecord {

    @SerializedName("childName")
    private String mChildName;

    /**
     * Null when the JSON lacks couponCardModel, so callers of getCouponCard must check before
     * reading the serial number or used time.
     */
    @SerializedName("couponCardModel")
    private CouponCard mCouponCard;

    @SerializedName("courseNum")
    private String mCourseLength;

    @SerializedName("productName")
    private String mCourseName;

    @SerializedName("courseUnit")
    private String mCourseUnit;

    /**
     * Income and course length are strings, so any sum or comparison needs parsing first.
     */
    @SerializedName("shopIncome")
    private String mIncome;

    /**
     * onlineType and recordType stay 0 when their keys are absent; no meaning is attached to their
     * values here.
     */
    private int onlineType;

    private int recordType;

    @SerializedName("merchantStudentId")
    private String mStudentId;

    private String userName;

    private String userPhone;


    public String getChildName() {
        return mChildName;
    }

    public CouponCard getCouponCard() {
        return mCouponCard;
    }

    public String getCourseLength() {
        return mCourseLength;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public String getCourseUnit() {
        return mCourseUnit;
    }

    public String getIncome() {
        return mIncome;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public int getRecordType() {
        return recordType;
    }

    public String getStudentId() {
        return mStudentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * getmChildName and setmChildName act on the same mChildName field as getChildName and
     * setChildName, so either pair sees the other's writes.
     */
    public String getmChildName() {
        return mChildName;
    }

    public void setChildName(String childName) {
        mChildName = childName;
    }

    public void setCouponCard(CouponCard couponCard) {
        mCouponCard = couponCard;
    }

    public void setCourseLength(String courseLength) {
        mCourseLength = courseLength;
    }

    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    public void setCourseUnit(String courseUnit) {
        mCourseUnit = courseUnit;
    }

    public void setIncome(String income) {
        mIncome = income;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setmChildName(String mChildName) {
        this.mChildName = mChildName;
    }

    /**
     * A static nested type filled from the couponCardModel object. usedTime is a long that stays 0
     * when its key is missing, and mSerialNumber stays null.
     */
    public static class CouponCard {
        @SerializedName("serialNumber")
        private String mSerialNumber;

        @SerializedName("usedTime")
        private long mUsedTime;

        public String getSerialNumber() {
            return mSerialNumber;
        }

        public long getUsedTime() {
            return mUsedTime;
        }

        public void setSerialNumber(String serialNumber) {
            mSerialNumber = serialNumber;
        }

        public void setUsedTime(long usedTime) {
            mUsedTime = usedTime;
        }
    }
}
