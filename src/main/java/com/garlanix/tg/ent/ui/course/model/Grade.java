/*
 * Enumerates grades and age bands, each with a text code, a display name and an int value, with
 * linear lookups by any of the three. Values do not follow declaration order: PREPARE_SIX carries
 * 100 and ALL_GRADE carries -1, so ordinal and getValue give different orderings.
 */
package com.garlanix.tg.ent.ui.course.model;

import java.io.Serializable;

/**
 * 年级
 *
 */

public enum  Grade implements Serializable {
    PREPARE_ONE("INFANCY_CODE","0-2岁", 1),
    PREPARE_TWO("INFANCY_CLASS_CODE","小小班", 2),
    PREPARE_THREE("SMALL_CLASS_CODE","小班", 3),
    PREPARE_FOUR("MIDDLE_CLASS_CODE","中班", 4),
    PREPARE_FIFTH("BIG_CLASS_CODE","大班", 5),
    PREPARE_SIX("PRESCHOOL_CLASS_CODE","学前班", 100),
    PRIMARY_FIRST("FIRST_GRADE_CODE","一年级", 6),
    PRIMARY_SECOND("SECOND_GRADE_CODE","二年级", 7),
    PRIMARY_THREE("THREE_GRADE_CODE","三年级", 8),
    PRIMARY_FOUR("FOURTH_GRADE_CODE","四年级", 9),
    PRIMARY_FIFTH("FIFTH_GRADE_CODE","五年级", 10),
    PRIMARY_SIX("SIX_GRADE_CODE","六年级", 11),
    JUNIOR_ONE("SEVEN_GRADE_CODE","初一", 12),
    JUNIOR_TWO("EIGHT_GRADE_CODE","初二", 13),
    JUNIOR_THREE("NINE_GRADE_CODE","初三", 14),
    SENIOR_0NE("TEN_GRADE_CODE","高一", 15),
    SENIOR_TWO("ELEVEN_GRADE_CODE","高二", 16),
    SENIOR_THREE("TWELVE_GRADE_CODE","高三", 17),
    ZERO_TO_SIX("ZERO_TO_SIX","0~6岁", 18),

    ALL_GRADE("all","全部", -1);

    /**
     * Scans values() in declaration order and returns the first grade whose code equals the
     * argument, or null. A null argument never matches, because equals is called on the stored
     * code.
     */
    public static Grade findGradeByCode(String code) {
        for (Grade grade : Grade.values()) {
            if (grade.getCode().equals(code)) {
                return grade;
            }
        }
        return null;
    }

    /**
     * Each value occurs once. For example, 100 returns PREPARE_SIX, -1 returns ALL_GRADE, and 19
     * returns null.
     */
    public static Grade findGradeById(int id) {
        for (Grade grade : Grade.values()) {
            if (grade.getValue() == id) {
                return grade;
            }
        }
        return null;
    }
    /**
     * Compares display names exactly, with no trimming or case folding.
     */
    public static Grade findGradeByName(String name) {
        for (Grade grade : Grade.values()) {
            if (grade.getName().equals(name)) {
                return grade;
            }
        }
        return null;
    }

    /**
     * Builds a new array on each call, holding the six JUNIOR_ and SENIOR_ grades in declaration
     * order, so a caller may change it without affecting others.
     */
    public static Grade[] getMiddleGradle() {
        return new Grade[] {JUNIOR_ONE, JUNIOR_TWO,
                JUNIOR_THREE, SENIOR_0NE, SENIOR_TWO, SENIOR_THREE};
    }


    /**
     * Java serialization of an enum stores only the constant name. These fields are therefore not
     * written, and renaming a constant breaks data serialized earlier.
     */
    private String mCode;

    private String mName;

    private int mValue;

    Grade(String code, String name,int value  ) {
        this.mCode = code;
        this.mName = name;
        this.mValue = value;
    }

    public String getCode() {
        return mCode;
    }
    public String getName() {
        return mName;
    }

    public int getValue() {
        return mValue;
    }
}
