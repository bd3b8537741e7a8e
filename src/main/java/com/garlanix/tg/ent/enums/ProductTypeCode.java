/*
 * Catalogues product and course types, each with a numeric code, a string code equal to its
 * constant name, a type label and a category name. Static lookups translate between these keys by
 * scanning the constants in declaration order and returning the first match. Numeric lookups that
 * fail return 7, a code no constant carries. String lookups that fail return an empty string, and
 * lookups for a constant return null.
 */
package com.garlanix.tg.ent.enums;

import java.io.Serializable;

/**
 * 产品类型
 */
public enum ProductTypeCode implements Serializable {

    PRODUCT_NAME_CHOOSE_CODE(1, "PRODUCT_NAME_CHOOSE_CODE", "教育服务", ""),
    PRODUCT_NAME_DUMMY_CODE(2, "PRODUCT_NAME_DUMMY_CODE", "虚拟产品", ""),
    PRODUCT_NAME_GOODS_CODE(3, "PRODUCT_NAME_GOODS_CODE", "实物商品", ""),
    MANAGED_TYPE_COURSE_CODE(4, "MANAGED_TYPE_COURSE_CODE", "托管", ""),
    COACH_TYPE_COURSE_CODE(5, "COACH_TYPE_COURSE_CODE", "辅导班", "辅导班"),
    INTEREST_TYPE_COURSE_CODE(6, "INTEREST_TYPE_COURSE_CODE", "兴趣班", "兴趣班"),
    AFTERNOON_MANAGED_CODE(8, "AFTERNOON_MANAGED_CODE", "午托", "午托"),
    NIGHT_MANAGED_CODE(9, "NIGHT_MANAGED_CODE", "晚托", "晚托"),
    FULL_MANAGED_CODE(10, "FULL_MANAGED_CODE", "全托", "全托"),
    EARLY_MANAGED_CODE(11, "EARLY_MANAGED_CODE", "早教", "早教"),
    HOUSE_MANAGED_CODE(12, "HOUSE_MANAGED_CODE", "临托", "临托"),
    /**
     * Several constants share a category name, such as 辅导班 for codes 5, 13 and 14, so a lookup by
     * name returns the first of them.
     */
    ONO_TO_ONE_COACH(13, "ONO_TO_ONE_COACH", "1对1辅导班", "辅导班"),
    COACH_ELITE(14, "COACH_ELITE", "精品辅导班", "辅导班"),
    ONE_TO_ONE_INTEREST(15, "ONE_TO_ONE_INTEREST", "1对1兴趣班", "兴趣班"),
    INTEREST_ELITE(16, "INTEREST_ELITE", "精品兴趣班", "兴趣班");

    private final int code;

    private final String stringCode;

    private final String typeName;

    private final String mName;


    ProductTypeCode(int code, String stringCode, String typeName, String name) {
        this.code = code;
        this.stringCode = stringCode;
        this.typeName = typeName;
        mName = name;
    }

    /**
     * An unmatched or null stringCode yields 7, because equals is called on the constant's own
     * string code.
     */
    public static int getProductCode(String stringCode) {
        for (ProductTypeCode productCode : values()) {
            if (productCode.getStringCode().equals(stringCode)) {
                return productCode.getCode();
            }
        }
        return 7;
    }

    /**
     * Because names repeat, getProductCodeByName("兴趣班") returns 6, not 15 or 16.
     */
    public static int getProductCodeByName(String name) {
        for (ProductTypeCode productCode : values()) {
            if (productCode.getName().equals(name)) {
                return productCode.getCode();
            }
        }
        return 7;
    }

    /**
     * Returns the category name, not the type label: for COACH_ELITE it gives 辅导班.
     */
    public static String getProductName(String stringCode) {
        for (ProductTypeCode productCode : values()) {
            if (productCode.getStringCode().equals(stringCode)) {
                return productCode.getName();
            }
        }
        return "";
    }

    /**
     * Returns the type label for a numeric code, e.g. 13 gives 1对1辅导班; an unknown id gives an
     * empty string.
     */
    public static String getProductNameCodeById(int id) {
        for (ProductTypeCode productCode : values()) {
            if (id == productCode.getCode()) {
                return productCode.getTypeName();
            }
        }
        return "";
    }

    /**
     * Matches on the type label, which differs for each constant, and throws NullPointerException
     * for a null typeName.
     */
    public static String getProductStringCode(String typeName) {
        for (ProductTypeCode productCode : values()) {
            if (typeName.equals(productCode.getTypeName())) {
                return productCode.getStringCode();
            }
        }
        return "";
    }

    public static String getProductStringCodeById(int id) {
        for (ProductTypeCode productCode : values()) {
            if (id == productCode.getCode()) {
                return productCode.getStringCode();
            }
        }
        return "";
    }

    /**
     * Compares the decimal text of each code with id, so "8" finds AFTERNOON_MANAGED_CODE but "08"
     * or "7" returns null.
     */
    public static ProductTypeCode getProductType(String id) {
        for (ProductTypeCode productCode : values()) {
            if (String.valueOf(productCode.getCode()).equals(id)) {
                return productCode;
            }
        }
        return null;
    }

    public static ProductTypeCode getProductTypeCode(String stringCode) {
        for (ProductTypeCode productTypeCode : values()) {
            if (productTypeCode.getStringCode().equals(stringCode)) {
                return productTypeCode;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return mName;
    }

    public String getStringCode() {
        return stringCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
