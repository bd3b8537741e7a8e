/*
 * View model for one product as it is shown on screen. It pairs a display name and price text with
 * a list of DisplayAttribute rows and the full CourseProductModel. It has no Gson annotations and
 * is not Serializable, so it is filled in by code through its setters rather than read from JSON.
 */
package com.garlanix.tg.ent.ui.course.model.product;

import com.garlanix.tg.ent.ui.course.model.CourseProductModel;

import java.util.List;

/**
 * 显示属性视图
 **/
public class DisplayProductAttribute {

    private int xJPFlag;//学季票标识号
    private String mId;//课程id

    private String mDisplayNameAttribute;//属性显示名字
    /**
     * Held as a CharSequence, so it can carry styled text as well as a plain String. Callers
     * should not assume it is a String.
     */
    private CharSequence mDisplayPriceAttribute;//属性显示价格

    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through getDisplayAttributeList.
     */
    private List<DisplayAttribute> mDisplayAttributeList;

    private CourseProductModel mCourseProduct;//课程信息

    /**
     * Status number with no meaning set in this class. It is 0 until setStatus is called.
     */
    private int mStatus;

    public CourseProductModel getCourseProduct() {
        return mCourseProduct;
    }

    public List<DisplayAttribute> getDisplayAttributeList() {
        return mDisplayAttributeList;
    }

    public String getDisplayNameAttribute() {
        return mDisplayNameAttribute;
    }

    public CharSequence getDisplayPriceAttribute() {
        return mDisplayPriceAttribute;
    }

    public String getId() {
        return mId;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * The getter and setter keep the field's lower-case x prefix, giving getxJPFlag and
     * setxJPFlag.
     */
    public int getxJPFlag() {
        return xJPFlag;
    }

    public void setCourseProduct(CourseProductModel courseProduct) {
        mCourseProduct = courseProduct;
    }

    public void setDisplayAttributeList(List<DisplayAttribute> displayAttributeList) {
        mDisplayAttributeList = displayAttributeList;
    }

    public void setDisplayNameAttribute(String displayNameAttribute) {
        mDisplayNameAttribute = displayNameAttribute;
    }

    public void setDisplayPriceAttribute(CharSequence displayPriceAttribute) {
        mDisplayPriceAttribute = displayPriceAttribute;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setxJPFlag(int xJPFlag) {
        this.xJPFlag = xJPFlag;
    }
}
