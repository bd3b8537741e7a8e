/*
 * Serializable holder of an effect type and a count, both strings, and boxed Long start and end
 * dates, with plain accessors and no checks.
 */
package com.garlanix.tg.ent.ui.coupons.model;

import java.io.Serializable;

public class EffectDateSettingModel implements Serializable {

    private String effectType;
    /**
     * count is a String, so callers that need a number must parse it, and toString quotes it like
     * effectType.
     */
    private String count;
    /**
     * Boxed Long, so each date can be null when unset, and unboxing a null one throws
     * NullPointerException; nothing here checks that startDate comes before endDate.
     */
    private Long endDate;
    private Long startDate;

    public String getCount() {
        return count;
    }

    public String getEffectType() {
        return effectType;
    }

    public Long getEndDate() {
        return endDate;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        return "EffectDateSettingModel{" +
                "count='" + count + '\'' +
                ", effectType='" + effectType + '\'' +
                ", endDate=" + endDate +
                ", startDate=" + startDate +
                '}';
    }
}
