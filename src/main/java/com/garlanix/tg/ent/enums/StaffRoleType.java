/*
 * Maps staff roles to codes 1 to 3 and labels, with lookups in both directions.
 */
package com.garlanix.tg.ent.enums;

/**
 * 角色类型
 */
public enum StaffRoleType {

    CHARGER(1, "店长"),
    TEACHER(2, "老师"),
    OWNER(3, "店主");

    /**
     * The code is a boxed Integer, and getCode(String) unboxes it for its int result.
     */
    private Integer code;

    private String name;

    private StaffRoleType(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns an empty string when roleId is null or matches no role; e.g. 2 gives 老师.
     */
    public static String getRoleName(Integer roleId) {
        if (roleId == CHARGER.code) {
            return CHARGER.name;
        } else if (roleId == TEACHER.code) {
            return TEACHER.name;
        } else if (roleId == OWNER.code) {
            return OWNER.name;
        }
        return "";
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns -1 for an unknown or null name, because equals is called on each constant's label.
     */
    public static int getCode(String name) {
        if (CHARGER.name.equals(name)) {
            return CHARGER.code;

        } else if (TEACHER.name.equals(name)) {
            return TEACHER.code;

        } else if (OWNER.name.equals(name)) {
            return OWNER.code;
        }
        return -1;
    }
}
