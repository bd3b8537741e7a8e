/*
 * Maps store certification states to codes and labels and converts between them by a linear scan.
 */
package com.garlanix.tg.ent.enums;

/**
 * 店铺状态类型枚举
 */
public enum StoreStatusType {

    /**
     * Codes skip 5 to 8, so STOP uses 9, and a code cannot be derived from declaration position.
     */
    YET(1, "待认证"),
    SUCCESS(2, "已认证"),
    FAIL(3, "认证不通过"),
    REAUTH(4, "重新认证"),
    STOP(9, "停用");

    private int code;

    private String type;

    private StoreStatusType(int code, String type) {
        this.code = code;
        this.type = type;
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
     * Returns 0 for an unknown label and throws NullPointerException for null; getType returns
     * null for an unknown code such as 5.
     */
    public static int getCode(String type) {
        for (StoreStatusType c : StoreStatusType.values()) {
            if (type.equals(c.getType())) {
                return c.getCode();
            }
        }
        return 0;
    }

    public static String getType(int code) {
        for (StoreStatusType c : StoreStatusType.values()) {
            if (code == c.getCode()) {
                return c.getType();
            }
        }
        return null;
    }


}
