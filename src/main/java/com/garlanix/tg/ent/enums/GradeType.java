/*
 * Lists 17 grade stages, from 未上学 (code 1) through 高三 (code 17), with stage labels and conversions
 * between label and code.
 */
package com.garlanix.tg.ent.enums;

/**
 * 年级枚举定义
 */
public enum GradeType {

    ONE(1, "未上学"),
    TWO(2, "幼儿园小小班"),
    THREE(3, "幼儿园小班"),
    FOUR(4, "幼儿园中班"),
    FIVE(5, "幼儿园大班"),
    SIX(6, "一年级"),
    SEVEN(7, "二年级"),
    GRDE8(8, "三年级"),
    GRDE9(9, "四年级"),
    GRDE10(10, "五年级"),
    GRDE11(11, "六年级"),
    GRDE12(12, "初一"),
    GRDE13(13, "初二"),
    GRDE14(14, "初三"),
    GRDE15(15, "高一"),
    GRDE16(16, "高二"),
    GRDE17(17, "高三");

    private int code;

    private String stage;

    private GradeType(int code, String stage) {
        this.code = code;
        this.stage = stage;
    }

    /**
     * Returns labels in declaration order; codes run 1 to 17 without gaps, so index i is code i +
     * 1, e.g. index 5 is 一年级 with code 6.
     */
    public static String[] getAllStages() {
        String[] stages = new String[GradeType.values().length];
        for (int i = 0; i < GradeType.values().length; i++) {
            stages[i] = GradeType.values()[i].getStage();
        }
        return stages;
    }

    public int getCode() {
        return code;
    }

    public String getStage() {
        return stage;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * Returns 0 when no label matches and throws NullPointerException for a null stage.
     */
    public static int getCode(String stage) {
        for (GradeType c : GradeType.values()) {
            if (stage.equals(c.getStage())) {
                return c.getCode();
            }
        }
        return 0;
    }

    /**
     * A null code and any code that is not listed both give an empty string, so an unset grade
     * needs no separate check by the caller; e.g. 8 gives 三年级.
     */
    public static String getStage(Integer code) {
        if (code == null) {
            return "";
        }

        for (GradeType c : GradeType.values()) {
            if (code.intValue() == c.getCode()) {
                return c.getStage();
            }
        }
        return "";
    }


}
