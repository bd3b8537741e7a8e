/*
 * Filter options for early-education and childcare teaching roles. Each has a display name, a code
 * string and a number from 20 to 22.
 */
package com.garlanix.tg.ent.ui.resume.model;

public enum TrustType implements IFilterType {
    INFANT("早教", "SUBJECT_TRUST_PIANO_INFANT", 20),
    PRIMARY("托管老师", "SUBJECT_TRUST_DANCE_PRIMARY", 21),
    SECONDARY("膳食老师", "SUBJECT_TRUST_SECONDARY", 22);


    private String mName;
    private int mValue;
    private String mCode;

    /**
     * Parameters arrive in the order name, code, value.
     */
    TrustType(String name, String code, int value) {
        this.mCode = code;
        this.mValue = value;
        this.mName = name;
    }

    @Override
    public String getCode() {
        return mCode;
    }

    /**
     * The id is the display name, not the number, matching InterestType.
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
