/*
 * Job nature filter options (full-time, part-time and internship). Each has a display name, a code
 * string and a number from 1 to 3.
 */
package com.garlanix.tg.ent.ui.resume.model;

public enum JobPrototypeType implements IFilterType {

    FULL("全职", "JOB_NATURE_FULL_TIME", 1),
    PART("兼职", "JOB_NATURE_PART_TIME", 2),
    PRACTICE("实习", "JOB_NATURE_PRACTICE", 3);

    private String mCode;
    private int mValue;
    private String mName;

    JobPrototypeType(String name, String code, int value) {
        this.mCode = code;
        this.mValue = value;
        this.mName = name;
    }

    @Override
    public String getCode() {
        return mCode;
    }

    /**
     * The id is the display name, as in InterestType and TrustType, not the number.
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
