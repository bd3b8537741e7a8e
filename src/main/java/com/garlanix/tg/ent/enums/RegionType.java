/*
 * Maps region levels, from province to street, to codes 1 to 4 and labels by comparing against
 * each constant in turn.
 */
package com.garlanix.tg.ent.enums;

/**
 * 地区类型枚举
 */
public enum RegionType {

    PROVINCE(1, "省"),
    CITY(2, "市"),
    AREA(3, "区"),
    STREET(4, "街道");

    private int code;

    private String name;

    private RegionType(int code, String reginType) {
        this.code = code;
        this.name = reginType;
    }

    /**
     * Returns -1 for an unknown or null label, because equals is called on each constant's label;
     * e.g. 区 gives 3.
     */
    public static int getCode(String regionTypeName) {

        if (PROVINCE.name.equals(regionTypeName)) {
            return PROVINCE.code;

        } else if (CITY.name.equals(regionTypeName)) {
            return CITY.code;

        } else if (AREA.name.equals(regionTypeName)) {
            return AREA.code;

        } else if (STREET.name.equals(regionTypeName)) {
            return STREET.code;
        }

        return -1;
    }

    /**
     * Returns null for any code outside 1 to 4.
     */
    public static String getName(int code) {
        if (code == PROVINCE.code) {
            return PROVINCE.name;
        } else if (code == CITY.code) {
            return CITY.name;
        } else if (code == AREA.code) {
            return AREA.name;
        } else if (code == STREET.code) {
            return STREET.name;
        }
        return null;
    }

    /**
     * Changes the shared constant's code, and getName(int) then matches the new code.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }


}
