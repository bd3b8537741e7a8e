/*
 * Names group-buy outcomes with status numbers 0 to 2 and display names.
 */
package com.garlanix.tg.ent.enums;

public enum GroupBuyingStatus {

    FAIL(0, "拼团失败"),
    WORKING(1, "待成团"),
    SUCCESS(2, "拼团成功");

    private int mStatus;
    private String mName;

    GroupBuyingStatus(int status, String name) {
        mStatus = status;
        mName = name;
    }

    /**
     * Scans the constants for the given status and returns its name, or an empty string when none
     * matches; e.g. 1 gives 待成团.
     */
    public static String getName(int status) {
        for (GroupBuyingStatus groupBuyingStatus : values()) {
            if (groupBuyingStatus.mStatus == status) {
                return groupBuyingStatus.mName;
            }
        }
        return "";
    }

    public int getStatus() {
        return mStatus;
    }
}
