/*
 * Data for sharing a group-buying offer. Six fields come from the JSON keys "title",
 * "description", "image", "link", "path" and "thumb". The course name, course type and member
 * count have no key annotation. Discount and unit are mapped from "mPrice" and "mUnit". It only
 * has getters and setters.
 */
package com.garlanix.tg.ent.ui.groupon.model;

import com.google.gson.annotations.SerializedName;

public class GroupBuyingShareModel {
    /**
     * The JSON "title" is stored as the enterprise name and "image" as the QR code, so the getters
     * follow the field names, not the keys.
     */
    @SerializedName("title") private String mEntName;
    @SerializedName("description") private String mContent;
    @SerializedName("image") private String mQrCode;
    @SerializedName("link") private String mLink;
    @SerializedName("path") private String mPath;
    @SerializedName("thumb") private String mThumb;
    /**
     * 课程名称
     */
    private String mCourseName;
    /**
     * 课程类型
     */
    private String mCourseType;
    /**
     * 拼团人数
     */
    private int mMembers;
    /**
     * 拼团价格
     */
    @SerializedName("mPrice") private double mDiscount;
    /**
     * 课程规格
     */
    @SerializedName("mUnit") private String mUnit;

    public String getContent() {
        return mContent;
    }

    public String getCourseName() {
        return mCourseName;
    }

    public String getCourseType() {
        return mCourseType;
    }

    public double getDiscount() {
        return mDiscount;
    }

    public String getEntName() {
        return mEntName;
    }

    public String getLink() {
        return mLink;
    }

    public int getMembers() {
        return mMembers;
    }

    public String getPath() {
        return mPath;
    }

    public String getQrCode() {
        return mQrCode;
    }

    public String getThumb() {
        return mThumb;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setCourseName(String courseName) {
        mCourseName = courseName;
    }

    public void setCourseType(String courseType) {
        mCourseType = courseType;
    }

    public void setDiscount(double discount) {
        mDiscount = discount;
    }

    public void setEntName(String entName) {
        mEntName = entName;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public void setMembers(int members) {
        mMembers = members;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setQrCode(String qrCode) {
        mQrCode = qrCode;
    }

    public void setThumb(String thumb) {
        mThumb = thumb;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }
}
