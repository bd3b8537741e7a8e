/*
 * Maps education levels to spaced codes from 60 down to 10, with labels, a full label list and
 * conversions between label and code.
 */
package com.garlanix.tg.ent.enums;

public enum NewEducation {
    /**
     * Codes are not contiguous and fall as the index rises, so code lookups use the scans below
     * rather than array positions; a higher code means a higher level.
     */
    DEGREE_DOCTOR(60, "博士"),
    DEGREE_GRADUATE(50, "研究生"),
    DEGREE_UNDERGRADUATE(40, "本科"),
    DEGREE_TECHNICAL(30, "专科"),
    DEGREE_SENIOR(20, "高中"),
    DEGREE_MIDDLE(11, "初中"),
    DEGREE_JUNIOR(10, "初中及以下");

    private int code;

    private String edu;

    private NewEducation(int code, String edu) {
        this.code = code;
        this.edu = edu;
    }

    /**
     * Labels come out in declaration order, doctorate first, so index 0 belongs to code 60 and
     * index 6 to code 10.
     */
    public static String[] getAllEdu() {
        String[] tags = new String[NewEducation.values().length];
        for (int i = 0; i < NewEducation.values().length; i++) {
            tags[i] = NewEducation.values()[i].getEdu();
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
     * Returns 0 for an unknown label and throws NullPointerException for null; getEdu returns null
     * for any code not listed, e.g. 12.
     */
    public static int getCode(String edu) {
        for (NewEducation c : NewEducation.values()) {
            if (edu.equals(c.getEdu())) {
                return c.getCode();
            }
        }
        return 0;
    }

    public static String getEdu(int code) {
        for (NewEducation c : NewEducation.values()) {
            if (code == c.getCode()) {
                return c.getEdu();
            }
        }
        return null;
    }
}
