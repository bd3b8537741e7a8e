/*
 * Converts between the two gender labels and codes 1 and 2 by comparing directly against each
 * constant.
 */
package com.garlanix.tg.ent.enums;

public enum Gender {

    MALE(1, "男"),
    FEMALE(2, "女");

    private int code;

    private String gendarStr;

    private Gender(int code, String gendarStr) {
        this.code = code;
        this.gendarStr = gendarStr;
    }

    /**
     * Returns -1 for any other string, including null, because equals is called on the constant's
     * label and not on arg.
     */
    public static int getCode(String arg) {
        if (MALE.gendarStr.equals(arg)) {
            return MALE.code;

        } else if (FEMALE.gendarStr.equals(arg)) {
            return FEMALE.code;
        }
        return -1;
    }

    /**
     * The Integer is unboxed for the comparison, so null throws NullPointerException; any code
     * other than 1 or 2 gives an empty string.
     */
    public static String getGender(Integer arg) {
        if (arg == MALE.code) {
            return MALE.gendarStr;
        } else if (arg == FEMALE.code) {
            return FEMALE.gendarStr;
        }
        return "";
    }

    public String conver2Str() {
        return gendarStr;
    }

    public int covert2Code() {
        return code;
    }
}
