/*
 * Names the contract lifecycle states by integer status, with a reverse lookup from status to
 * constant.
 */
package com.garlanix.tg.ent.enums;

public enum ContractStatus {

    UN_SIGN(1),
    SIGN(2),
    FILED(3),
    REVOKE(4);


    private int mStatus;

    ContractStatus(int status) {
        this.mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * Returns null for any status outside 1 to 4, so callers must check the result before using
     * it.
     */
    public static ContractStatus getStatus(int status) {
        for (ContractStatus contractStatus : ContractStatus.values()) {
            if (contractStatus.getStatus() == status) {
                return contractStatus;
            }
        }
        return null;
    }
}
