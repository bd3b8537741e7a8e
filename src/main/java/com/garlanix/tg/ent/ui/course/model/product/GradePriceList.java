/*
 * Prices of one grade, identified by code and name, in five billing forms: month, semester, once
 * and stage. Each price is kept as text, and the class only stores and returns values.
 */
package com.garlanix.tg.ent.ui.course.model.product;

import java.io.Serializable;

/**
 * 年级价格
 */
public class GradePriceList implements Serializable {

    private String code;
    private String name;
    /**
     * Prices are Strings, so no parsing or rounding happens here. A key that is absent from the
     * JSON leaves its field null, and callers must parse and null-check the value before any
     * arithmetic.
     */
    private String monthPrice;
    private String semesterPrice;
    private String oncePrice;
    private String stagePrice;

    public String getCode() {
        return code;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public String getName() {
        return name;
    }

    public String getOncePrice() {
        return oncePrice;
    }

    public String getSemesterPrice() {
        return semesterPrice;
    }

    public String getStagePrice() {
        return stagePrice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOncePrice(String oncePrice) {
        this.oncePrice = oncePrice;
    }

    public void setSemesterPrice(String semesterPrice) {
        this.semesterPrice = semesterPrice;
    }

    public void setStagePrice(String stagePrice) {
        this.stagePrice = stagePrice;
    }

    @Override
    public String toString() {
        return "GradePriceList{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", monthPrice='" + monthPrice + '\'' +
                ", semesterPrice='" + semesterPrice + '\'' +
                '}';
    }
}
