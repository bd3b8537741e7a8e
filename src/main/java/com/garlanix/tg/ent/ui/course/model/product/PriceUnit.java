/*
 * Course price units. Each constant ties a price code to a unit name, a display suffix such as
 * "/节课", and a course fee code. The three static lookups scan values() in declaration order and
 * return null when nothing matches.
 */
package com.garlanix.tg.ent.ui.course.model.product;

/**
 * 返回服务器时用的单位, 用于获取价格
 */

public enum PriceUnit {

    MONTH("MONTH_PRICE", "月", "/月", "COURSE_MONTH_FEE"),
    SEMESTER("SEMESTER_PRICE", "学期", "/学期", "COURSE_SEMESTER_FEE"),
    DAY("DAY_PRICE", "日", "/天", "COURSE_DAY_FEE"),
    ONCE("ONCE_PRICE", "节", "/节课", "COURSE_ONCE_FEE"),
    /**
     * The course fee code of STAGE does not follow the STAGE_ pattern of its price code. Lookups
     * by course code must use the exact string.
     */
    STAGE("STAGE_PRICE", "期", "/期", "COURSE_SEMESTER_FINE_FEE");

    private String mUnitCode;
    private String mUnit;
    private String mPrefixUnit;
    /**
     * Second code per unit, returned by getCourseUnitCode. No lookup method searches on it.
     */
    private String mCourseUnitCode;

    private PriceUnit(String code, String unit, String prefixUnit, String courseUnitCode) {
        mUnitCode = code;
        mUnit = unit;
        mPrefixUnit = prefixUnit;
        mCourseUnitCode = courseUnitCode;
    }

    /**
     * Matches on the price code. For example, "ONCE_PRICE" returns ONCE, while a null or unknown
     * code returns null because equals(null) is false.
     */
    public static PriceUnit findPriceUnit(String code) {
        for (PriceUnit unit : values()) {
            if (unit.getUnitCode().equals(code))
                return unit;
        }
        return null;
    }

    /**
     * Matches on the display suffix. For example, "/学期" returns SEMESTER.
     */
    public static PriceUnit findPriceUnitByPrefixUnit(String prefixUnit) {
        for (PriceUnit unit : values()) {
            if (unit.getPrefixUnit().equals(prefixUnit))
                return unit;
        }
        return null;
    }

    /**
     * Uses the same comparison as findPriceUnitByPrefixUnit and gives the same result for every
     * input.
     */
    public static PriceUnit getPriceUnit(String prefixUnit) {
        for (PriceUnit unit : values()) {
            if (unit.getPrefixUnit().equals(prefixUnit))
                return unit;
        }
        return null;
    }

    public String getCourseUnitCode() {
        return mCourseUnitCode;
    }

    public String getPrefixUnit() {
        return mPrefixUnit;
    }

    public String getUnit() {
        return mUnit;
    }

    public String getUnitCode() {
        return mUnitCode;
    }
}
