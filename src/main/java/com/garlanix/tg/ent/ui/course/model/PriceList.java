/*
 * Pairs a course name with its price as ready-made text; no numeric price is kept.
 */
package com.garlanix.tg.ent.ui.course.model;

import java.io.Serializable;

/**
 * 课程价格列表
 */
public class PriceList implements Serializable {

    /**
     * Both fields have package access, so code in this package can set them without the setters.
     */
    String courseName;
    String strPrice;

    public String getCourseName() {
        return courseName;
    }

    public String getStrPrice() {
        return strPrice;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setStrPrice(String strPrice) {
        this.strPrice = strPrice;
    }

    /**
     * Wraps both values in single quotes; an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "PriceList{" +
                "courseName='" + courseName + '\'' +
                ", strPrice='" + strPrice + '\'' +
                '}';
    }
}
