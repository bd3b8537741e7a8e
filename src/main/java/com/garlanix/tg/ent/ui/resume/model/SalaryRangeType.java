/*
 * Salary-range filter options. Each has a label, a floor, an upper bound and a number code from 1
 * to 7.
 */
package com.garlanix.tg.ent.ui.resume.model;

public enum SalaryRangeType implements IFilterType {
    ZERO_TO_TWO("2k以下", 0, 2000, 1),
    TWO_TO_FOUR("2~4k", 2000, 4000, 2),
    THREE_TO_SIX("3~6k", 3000, 6000, 3),
    SIX_TO_TEN("6~10k", 6000, 10000, 4),
    TEN_TO_TWENTY("10~20k", 10000, 20000, 5),
    TWENTY_TO_FIFTY("20~50k", 20000, 50000, 6),
    MORE_FIFTY("50K以上", 50000, 1000000, 7);

    private String mName;
    private int mFloor;
    private int mUpper;
    private int mCode;

    /**
     * Arguments arrive in the order name, floor, upper bound, code.
     */
    SalaryRangeType(String name, int start, int end, int code) {
        mName = name;
        mFloor = start;
        mUpper = end;
        mCode = code;
    }


    /**
     * Code, id and value all come from the same number; TEN_TO_TWENTY gives "5", "5" and 5, with a
     * floor of 10000 and an upper bound of 20000.
     */
    @Override
    public String getCode() {
        return ""+mCode;
    }

    public int getFloor() {
        return mFloor;
    }

    @Override
    public String getId() {
        return String.valueOf(mCode);
    }

    @Override
    public String getName() {
        return mName;
    }

    public int getUpper() {
        return mUpper;
    }

    @Override
    public int getValue() {
        return mCode;
    }
}
