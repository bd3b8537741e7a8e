/*
 * Education-level filter options, from junior school to doctorate. Each has a display name, a code
 * string and a number that rises in steps of 10 from 10 to 60.
 */
package com.garlanix.tg.ent.ui.resume.model;

public enum ResumeEducationType implements IFilterType {

    JUNIOR("初中及以下", "DEGREE_JUNIOR", 10),
    SENIOR("高中", "DEGREE_SENIOR", 20),
    TECHNICAL("专科", "DEGREE_TECHNICAL", 30),
    UNDERGRADUATE("本科", "DEGREE_UNDERGRADUATE", 40),
    GRADUATE("研究生", "DEGREE_GRADUATE", 50),
    DOCTOR("博士", "DEGREE_DOCTOR", 60);
    private String mName;
    private int mValue;
    private String mCode;

    /**
     * Parameters arrive in the order name, code, value.
     */
    ResumeEducationType(String name, String code, int value) {
        this.mCode = code;
        this.mValue = value;
        this.mName = name;
    }


    public String getCode() {
        return mCode;
    }

    /**
     * Returns the number as text, so UNDERGRADUATE gives "40".
     */
    @Override
    public String getId() {
        return String.valueOf(mValue);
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
