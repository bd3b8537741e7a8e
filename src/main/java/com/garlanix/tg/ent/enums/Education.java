/*
 * Maps education levels to codes 1 (doctorate) through 7, with labels, a helper that lists every
 * label and lookups between label and code.
 */
package com.garlanix.tg.ent.enums;

/**
 * 学历枚举定义
 */
public enum Education {

    DOCTOR(1, "博士"),
    MASTER(2, "硕士"),
    DERGRADUATE(3, "本科"),
    JUNIORCOLLEGE(4, "大专"),
    SECONDARY(5, "中专"),
    SENIORHIGH(6, "高中"),
    JUNIORHIGH(7, "初中");

    private int code;

    private String edu;

    private Education(int code, String edu) {
        this.code = code;
        this.edu = edu;
    }

    /**
     * Labels come out in declaration order, highest level first, so index i matches code i + 1,
     * e.g. index 2 is 本科 with code 3.
     */
    public static String[] getAllEdu() {
        String[] tags = new String[Education.values().length];
        for (int i = 0; i < Education.values().length; i++) {
            tags[i] = Education.values()[i].getEdu();
        }
        return tags;
    }

    public int getCode() {
        return code;
    }

    public String getEdu() {
        return edu;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    /**
     * Unknown labels give 0 and a null label throws NullPointerException; the reverse lookup below
     * returns null for codes outside 1 to 7.
     */
    public static int getCode(String edu) {
        for (Education c : Education.values()) {
            if (edu.equals(c.getEdu())) {
                return c.getCode();
            }
        }
        return 0;
    }

    public static String getEdu(int code) {
        for (Education c : Education.values()) {
            if (code == c.getCode()) {
                return c.getEdu();
            }
        }
        return null;
    }


}
