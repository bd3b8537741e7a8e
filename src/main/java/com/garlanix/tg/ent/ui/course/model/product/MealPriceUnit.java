/*
 * Fixed set of meal price units. Each one carries a server unit code, a Chinese unit name and a
 * display suffix. The two static lookups map a code or a suffix back to its constant.
 */
package com.garlanix.tg.ent.ui.course.model.product;

public enum MealPriceUnit {

    YEAR("YEAR_PRICE", "年", "/年"),
    MONTH("MEALS_MONTH_FEE", "月餐费", "/月"),
    SEMESTER("MEALS_SEMESTER_FEE", "学期餐费", "/学期"),
    DAY("MEALS_DAY_FEE", "日餐费", "/天");


    private String mUnitCode;
    private String mUnit;
    private String mPrefixUnit;

    private MealPriceUnit(String code, String unit, String prefixUnit) {
        mUnitCode = code;
        mUnit = unit;
        mPrefixUnit = prefixUnit;
    }

    /**
     * Linear scan over values() comparing unit codes. For example, findPriceUnit("MEALS_DAY_FEE")
     * returns DAY. An unknown or null code matches nothing and returns null.
     */
    public static MealPriceUnit findPriceUnit(String code) {
        for (MealPriceUnit unit : values()) {
            if (unit.getUnitCode().equals(code))
                return unit;
        }
        return null;
    }

    /**
     * Same scan, but matching the display suffix. For example, "/月" gives MONTH, and any other
     * text gives null.
     */
    public static MealPriceUnit getPriceUnit(String prefixUnit) {
        for (MealPriceUnit unit : values()) {
            if (unit.getPrefixUnit().equals(prefixUnit))
                return unit;
        }
        return null;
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
