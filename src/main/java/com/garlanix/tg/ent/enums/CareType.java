/*
 * Lists the care kinds with codes 1 to 6 and labels, offers every label as an array, and converts
 * between code and label in both directions.
 */
package com.garlanix.tg.ent.enums;

/**
 * 托管类型枚举定义
 */
public enum CareType {

    NOONTIME(1, "午托"),
    EVENING(2, "晚托"),
    FULLTIME(3, "早教"),
    DAYTIME(4, "日托"),
    HOUR(5, "临托"),
    ALLCARE(6, "全托");

    private int code;

    private String type;

    private CareType(int code, String type) {
        this.code = code;
        this.type = type;
    }

    /**
     * Builds the labels in declaration order, and codes run 1 to 6 in that order, so index i holds
     * the label whose code is i + 1 (index 0 is 午托).
     */
    public static String[] getAllTypes() {
        String[] types = new String[CareType.values().length];
        for (int i = 0; i < CareType.values().length; i++) {
            types[i] = CareType.values()[i].getType();
        }
        return types;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 for an unmatched label and throws NullPointerException for a null one.
     */
    public static int getCode(String type) {
        for (CareType c : CareType.values()) {
            if (type.equals(c.getType())) {
                return c.getCode();
            }
        }
        return 0;
    }

    /**
     * An unknown code yields an empty string here, not null as in several sibling enums.
     */
    public static String getType(int code) {
        for (CareType c : CareType.values()) {
            if (code == c.getCode()) {
                return c.getType();
            }
        }
        return "";
    }


}
