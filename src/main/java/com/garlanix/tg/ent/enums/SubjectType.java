/*
 * Pairs school subjects with codes 1 to 9, names and an icon value from R.mipmap, with lookups by
 * code.
 */
package com.garlanix.tg.ent.enums;

import com.garlanix.tg.ent.R;

public enum SubjectType {

    CHINESE(1, "语文", R.mipmap.ic_yuwen),
    MATHS(2, "数学", R.mipmap.ic_shuxue),
    ENGLISH(3, "英语", R.mipmap.ic_yingyu),
    POLITICS(4, "政治", R.mipmap.ic_zhengzhi),
    HISTORY(5, "历史", R.mipmap.ic_lishi),
    GEOGRAPHY(6, "地理", R.mipmap.ic_dili),
    PHYSICS(7, "物理", R.mipmap.ic_wuli),
    CHEMISTRY(8, "化学", R.mipmap.ic_huaxue),
    BIOLOGY(9, "生物", R.mipmap.ic_shengwu);


    private int mCode;

    private String mName;

    private int mIconRes;

    SubjectType(int code, String name, int icon) {
        mCode = code;
        mName = name;
        mIconRes = icon;
    }

    /**
     * Unknown codes fall back to CHINESE instead of null, so getSubjectType(0) returns CHINESE and
     * callers never receive null.
     */
    public static SubjectType getSubjectType(int code) {
        for (SubjectType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return CHINESE;
    }

    /**
     * Shares that fallback, so any unknown code gets the name 语文.
     */
    public static String getSubjectTypeName(int code) {
        return getSubjectType(code).getName();
    }

    public int getCode() {
        return mCode;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public String getName() {
        return mName;
    }


}
