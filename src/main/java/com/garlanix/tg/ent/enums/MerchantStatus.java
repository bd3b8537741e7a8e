/*
 * Maps merchant certification states to status numbers 1 to 5, with a lookup from number to
 * constant.
 */
package com.garlanix.tg.ent.enums;

public enum MerchantStatus {

    UN_CERTIFIED(1),
    AUTHENTICATION(2),
    COMPLETE(3),
    FAILURE(4),
    FORBIDDEN(5);

    private int mStatus;

    MerchantStatus(int status) {
        this.mStatus = status;
    }

    /**
     * Falls back to UN_CERTIFIED, not null, for an unknown status, so 0 or 6 is treated as not yet
     * certified.
     */
    public static MerchantStatus getMerchantStatus(int status) {
        for (MerchantStatus merchantStatus : MerchantStatus.values()) {
            if (merchantStatus.getStatus() == status) {
                return merchantStatus;
            }
        }
        return UN_CERTIFIED;
    }

    public int getStatus() {
        return mStatus;
    }
}
