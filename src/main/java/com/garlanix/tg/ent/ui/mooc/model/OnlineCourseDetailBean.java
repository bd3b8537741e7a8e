/*
 * Bundles a course's chapter list with an OnlineCourseModel and two shop sale ints; accessors
 * store and return references unchanged, with no checks.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import java.io.Serializable;
import java.util.List;

public class OnlineCourseDetailBean implements Serializable {

    /**
     * Each element is one chapter; the list is null until set, and its order is exactly what the
     * setter received.
     */
    private List<CourseChapterModelList> courseChapterModelList;
    private OnlineCourseModel onlineCourseModel;

    /**
     * No constants for shopSaleStatus or shopSaleType exist in this package; both read 0 until
     * set.
     */
    private int shopSaleStatus;
    private int shopSaleType;

    public List<CourseChapterModelList> getCourseChapterModelList() {
        return courseChapterModelList;
    }

    public OnlineCourseModel getOnlineCourseModel() {
        return onlineCourseModel;
    }

    public int getShopSaleStatus() {
        return shopSaleStatus;
    }

    public int getShopSaleType() {
        return shopSaleType;
    }

    public void setCourseChapterModelList(List<CourseChapterModelList> courseChapterModelList) {
        this.courseChapterModelList = courseChapterModelList;
    }

    public void setOnlineCourseModel(OnlineCourseModel onlineCourseModel) {
        this.onlineCourseModel = onlineCourseModel;
    }

    public void setShopSaleStatus(int shopSaleStatus) {
        this.shopSaleStatus = shopSaleStatus;
    }

    public void setShopSaleType(int shopSaleType) {
        this.shopSaleType = shopSaleType;
    }
}
