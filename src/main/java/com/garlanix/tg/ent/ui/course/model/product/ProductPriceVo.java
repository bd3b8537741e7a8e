/*
 * Price data of a course product. It combines an ordinary price and a special price, per-unit
 * course prices (day, month, semester, stage, once), meal prices and a list of per-grade prices.
 * Every price is kept as a String.
 */
package com.garlanix.tg.ent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductPriceVo implements Serializable {

    /** 年级课程价格集合 */
    private List<GradePriceList> gradePriceList;

    /** 课程普通价格 */
    @SerializedName("costPrice")
    private String mOriginalPrice;

    /** 课程特价 */
    @SerializedName("specialPrice")
    private String mSpecialPrice;

    /** 餐饮价格编号 */
    private String code;
    /** 餐饮日餐费 */
    private String dayMeals;

    /** 日价格 */
    private String dayCourse;
    /** 月价格 */
    private String monthCourse;
    /** 学期价格 */
    private String semesterCourse;
    /** 期价格 */
    private String stageCourse;
    /** 节课价格 */
    private String onceCourse;

    /**  月餐饮价格 */
    private String monthMeals;
    /** 学期餐饮价格 */
    private String semesterMeals;

    /**
     * Returns the meal price code field, which is read from the JSON key code.
     */
    public String getCode() {
        return code;
    }

    public String getDayCourse() {
        return dayCourse;
    }

    public String getDayMeals() {
        return dayMeals;
    }

    /**
     * Per-grade prices as GradePriceList entries. The getter and setter pass the list reference
     * through, and it is null when the JSON omits gradePriceList.
     */
    public List<GradePriceList> getGradePriceList() {
        return gradePriceList;
    }

    public String getMonthCourse() {
        return monthCourse;
    }

    public String getMonthMeals() {
        return monthMeals;
    }

    public String getOnceCourse() {
        return onceCourse;
    }

    /**
     * Value of the JSON key costPrice, returned under the name original price.
     */
    public String getOriginalPrice() {
        return mOriginalPrice;
    }

    public String getSemesterCourse() {
        return semesterCourse;
    }

    public String getSemesterMeals() {
        return semesterMeals;
    }

    public String getSpecialPrice() {
        return mSpecialPrice;
    }

    public String getStageCourse() {
        return stageCourse;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDayCourse(String dayCourse) {
        this.dayCourse = dayCourse;
    }

    public void setDayMeals(String dayMeals) {
        this.dayMeals = dayMeals;
    }

    public void setGradePriceList(List<GradePriceList> gradePriceList) {
        this.gradePriceList = gradePriceList;
    }

    public void setMonthCourse(String monthCourse) {
        this.monthCourse = monthCourse;
    }

    public void setMonthMeals(String monthMeals) {
        this.monthMeals = monthMeals;
    }

    public void setOnceCourse(String onceCourse) {
        this.onceCourse = onceCourse;
    }

    public void setOriginalPrice(String originalPrice) {
        mOriginalPrice = originalPrice;
    }

    public void setSemesterCourse(String semesterCourse) {
        this.semesterCourse = semesterCourse;
    }

    public void setSemesterMeals(String semesterMeals) {
        this.semesterMeals = semesterMeals;
    }

    public void setSpecialPrice(String specialPrice) {
        mSpecialPrice = specialPrice;
    }

    public void setStageCourse(String stageCourse) {
        this.stageCourse = stageCourse;
    }

    /**
     * The printed text covers the grade list, code, day meals, day, month and semester course
     * prices, and month and semester meal prices. Any price left out here must be read through its
     * getter when debugging.
     */
    @Override
    public String toString() {
        return "ProductPriceVo{" +
                "gradePriceList=" + gradePriceList +
                ", code='" + code + '\'' +
                ", dayMeals='" + dayMeals + '\'' +
                ", dayCourse='" + dayCourse + '\'' +
                ", monthCourse='" + monthCourse + '\'' +
                ", semesterCourse='" + semesterCourse + '\'' +
                ", monthMeals='" + monthMeals + '\'' +
                ", semesterMeals='" + semesterMeals + '\'' +
                '}';
    }
}
