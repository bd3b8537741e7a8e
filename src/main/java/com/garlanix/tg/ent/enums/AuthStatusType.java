/*
 * Pairs the authentication states with integer codes and labels, and converts between a code and
 * its label by scanning the constants.
 */
package com.garlanix.tg.ent.enums;

/**
 * 认证状态类型枚举
 */
public enum AuthStatusType {

    /**
     * EMPTY's code 0 is also what getCode(String) returns for an unknown label, so a 0 result does
     * not show whether the label matched.
     */
    EMPTY(0, "未录入"),
    UNAUTH(1, "待认证"),
    AUTHED(2, "已认证"),
    UNPASS(3, "认证不通过"),
    REAUTH(4, "重新认证"),
    ;

    private int code;

    private String type;

    AuthStatusType(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters change the shared constant, so every later static lookup sees the new code or label.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static int getCode(String type) {
        for (AuthStatusType c : AuthStatusType.values()) {
            if (type.equals(c.getType())) {
                return c.getCode();
            }
        }
        return 0;
    }

    public static String getType(int code) {
        for (AuthStatusType c : AuthStatusType.values()) {
            if (code == c.getCode()) {
                return c.getType();
            }
        }
        return null;
    }



}
