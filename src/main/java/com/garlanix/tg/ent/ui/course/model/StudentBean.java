/*
 * Holds one student's ids, name, headUrl and parent mobile number as a plain Serializable bean.
 */
package com.garlanix.tg.ent.ui.course.model;

import java.io.Serializable;

public class StudentBean implements Serializable {

    /**
     * courseId, id and shopId are int here, unlike the string ids in CourseProductModel, and read
     * 0 until set.
     */
    private int courseId;
    private String headUrl;
    private int id;
    private String name;
    /**
     * The mobile number is kept as text, so leading zeros or a plus sign survive where a numeric
     * type would drop them.
     */
    private String parentMobile;
    private int shopId;

    public int getCourseId() {
        return courseId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public int getShopId() {
        return shopId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
