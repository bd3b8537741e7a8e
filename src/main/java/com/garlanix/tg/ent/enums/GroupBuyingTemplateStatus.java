/*
 * Names the phases of a group-buy template with status numbers 0 to 2 and display names.
 */
package com.garlanix.tg.ent.enums;

public enum GroupBuyingTemplateStatus {
    PREPARE(0, "未开始"),
    WORKING(1, "开课中"),
    FINISH(2, "已结束");

    private int mStatus;

    private String mName;

    GroupBuyingTemplateStatus(int status, String name) {
        mStatus = status;
        mName = name;
    }

    /**
     * Returns the name for a status by a linear scan, or an empty string for an unknown status;
     * e.g. 2 gives 已结束.
     */
    public static String getName(int status) {
        for (GroupBuyingTemplateStatus groupBuyingStatus : values()) {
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
