/*
 * Interest-class subjects offered as filter options. Each has a display name, a code string and a
 * number from 11 to 18.
 */
package com.garlanix.tg.ent.ui.resume.model;

public enum  InterestType implements IFilterType {
    PIANO("钢琴", "SUBJECT_INTEREST_CLASS_PIANO", 11),
    DANCE("舞蹈", "SUBJECT_INTEREST_CLASS_DANCE", 12),
    PROGRAMME("编程", "SUBJECT_INTEREST_CLASS_PROGRAMME", 13),
    GYMNASTICS("体操", "SUBJECT_INTEREST_CLASS_GYMNASTICS", 14),
    DRAW("美术", "SUBJECT_INTEREST_CLASS_DRAW", 15),
    SING("唱歌", "SUBJECT_INTEREST_CLASS_SING", 16),
    CALLIGRAPHY("书法", "SUBJECT_INTEREST_CLASS_CALLIGRAPHY", 17),
    CHESS("棋类", "SUBJECT_INTEREST_CLASS_CHESS", 18);

    private String mName;
    private int mValue;
    private String mCode;

    /**
     * Parameters arrive in the order name, code, value, even though the fields are assigned in a
     * different order.
     */
    InterestType(String mName, String mCode, int mValue) {
        this.mName = mName;
        this.mValue = mValue;
        this.mCode = mCode;
    }


    public String getCode() {
        return mCode;
    }

    /**
     * Uses the display name as the id, not the number, so PIANO's id equals its name, whereas
     * ExperienceType ids are numbers as text.
     */
    @Override
    public String getId() {
        return mName;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int getValue() {
        return mValue;
    }
}
