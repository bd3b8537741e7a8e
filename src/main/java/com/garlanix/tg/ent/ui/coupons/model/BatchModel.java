/*
 * Serializable holder of two int counts, maxCount and userMaxUseCount, read and written through
 * plain getters and setters; both read 0 until set.
 */
package com.garlanix.tg.ent.ui.coupons.model;

import java.io.Serializable;

public class BatchModel implements Serializable {

    private int maxCount;

    private int userMaxUseCount;

    public int getMaxCount() {
        return maxCount;
    }

    public int getUserMaxUseCount() {
        return userMaxUseCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setUserMaxUseCount(int userMaxUseCount) {
        this.userMaxUseCount = userMaxUseCount;
    }

    @Override
    public String toString() {
        // Other beans' toString output includes this text for their batchModel, so changing this
        // format changes their log lines too.
        return "BatchModel{" +
                "maxCount=" + maxCount +
                ", userMaxUseCount=" + userMaxUseCount +
                '}';
    }
}
