/*
 * Holds one entry of the list that CourseApi.recognizeCode returns when a card serial number is
 * checked. Gson fills the m-prefixed fields from the JSON keys named in @SerializedName, and any
 * key missing from the reply leaves its field null. The nested CouponCardInfo carries the user's
 * phone, which getUserPhone reads with a fallback.
 */
package com.garlanix.tg.ent.api.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 串码抽象实体
 */

public class ExperienceCourse implements Serializable {

    @SerializedName("id")
    private String mId;
    @SerializedName("couponCardInfo")
    private CouponCardInfo mCouponCardInfo;
    /**
     * Income, like the course count further down, is kept as a String exactly as received, so
     * callers must parse it themselves before doing arithmetic.
     */
    @SerializedName("shopIncome")
    private String mIncome;
    @SerializedName("productCatalogName")
    private String mCatalogName;
    @SerializedName("productName")
    private String mCourseName;
    @SerializedName("courseUnit")
    private String mCourseUnit;
    @SerializedName("couponCardTemplateId")
    private String mCouponId;
    @SerializedName("courseNum")
    private String mCourseLength;

    public String getId() {
        return mId;
    }

    public CouponCardInfo getCouponCardInfo() {
        return mCouponCardInfo;
    }

    public String getIncome() {
        return mIncome;
    }

    public String getCatalogName() {
        return mCatalogName;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public String getCourseUnit() {
        return mCourseUnit;
    }

    public String getCouponId() {
        return mCouponId;
    }

    public String getCourseLength() {
        return mCourseLength;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setCouponCardInfo(CouponCardInfo mCouponCardInfo) {
        this.mCouponCardInfo = mCouponCardInfo;
    }

    public void setIncome(String mIncome) {
        this.mIncome = mIncome;
    }

    public void setCatalogName(String mCatalogName) {
        this.mCatalogName = mCatalogName;
    }

    public void setCourseName(String mCourseName) {
        this.mCourseName = mCourseName;
    }

    public void setCourseUnit(String mCourseUnit) {
        this.mCourseUnit = mCourseUnit;
    }

    public void setCouponId(String mCouponId) {
        this.mCouponId = mCouponId;
    }

    public void setCourseLength(String mCourseLength) {
        this.mCourseLength = mCourseLength;
    }

    /**
     * Returns an empty string rather than null when the couponCardInfo object is absent. It can
     * still return null when that object exists but has no userPhone key.
     */
    public String getUserPhone() {
        return (mCouponCardInfo != null ? mCouponCardInfo.getUserPhone() : "");
    }


    /**
     * 卡券
     */
    public static class CouponCardInfo implements Serializable {
        @SerializedName("userPhone")
        private String mUserPhone;

        public String getUserPhone() {
            return mUserPhone;
        }

        public void setUserPhone(String mUserPhone) {
            this.mUserPhone = mUserPhone;
        }
    }
}
