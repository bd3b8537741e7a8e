/*
 * Fixed set of work-experience brackets offered as filter options. Each has a display name, a code
 * string and a number from 1 to 6.
 */
package com.garlanix.tg.ent.ui.resume.model;

public enum ExperienceType implements IFilterType {

    GRADUATES("应届毕业生", "EXPERIENCE_GRADUATES", 1),
    LESS_ONE_YEAR("1年以下", "EXPERIENCE_LESS_ONE_YEAR", 2),
    ONE_TO_THREE_YEAR("1~3年", "EXPERIENCE_ONE_TO_THEREE_YEAR",3),
    THREE_TO_FIVE_YEAR("3~5年", "EXPERIENCE_THREE_TO_FIVE_YEAR",4) ,
    FIVE_TO_TEN_YEAR("5~10年", "EXPERIENCE_FIVE_TO_TEN_YEAR", 5),
    MORE_TEN_YEAR("10年以上", "EXPERIENCE_MORE_TEN_YEAR", 6);
    private String mName;
    private String mCode;
    private int mValue;

    public String getCode() {
        return mCode;
    }

    /**
     * Returns the number as text, so THREE_TO_FIVE_YEAR gives "4".
     */
    public String getId() {
        return String.valueOf(mValue);
    }


    /**
     * Parameters arrive in the order name, code, value.
     */
    ExperienceType(String name,String code, int value){
        mName = name;
        mCode = code;
        mValue = value;
    }

    public String getName() {
        return mName;
    }


    public int getValue() {
        return mValue;
    }


}
