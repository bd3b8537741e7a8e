/*
 * Maps account registration states to fixed integer codes and Chinese labels, with static lookups
 * that translate between a label and its code by scanning the constants in declaration order.
 */
package com.garlanix.tg.ent.enums;

public enum AccountRegType {

    NOT_EXIST(1, "用户不存在"),
    NORMAL(2, "用户存在且有密码"),
    NO_PASSWORD(3, "用户存在，没有密码"),
    NOT_ACTIVE(4, "未激活");

    private int code;

    private String type;

    AccountRegType(int code, String type) {
        this.code = code;
        this.type = type;
    }

    /**
     * Returns 0 when no label matches, a value no constant uses, and throws NullPointerException
     * if type is null; getType(int) returns null for an unknown code.
     */
    public static int getCode(String type) {
        for (AccountRegType c : AccountRegType.values()) {
            if (type.equals(c.getType())) {
                return c.getCode();
            }
        }
        return 0;
    }

    public static String getType(int code) {
        for (AccountRegType c : AccountRegType.values()) {
            if (code == c.getCode()) {
                return c.getType();
            }
        }
        return null;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }
}
