/*
 * Serializable list row that pairs one CouponTemplateModel with counters for coupons issued from
 * it and orders linked to it. Every counter is primitive and reads 0 until set. The setters store
 * values as given, and nothing here ties the counts to each other.
 */
package com.garlanix.tg.ent.ui.coupons.model;

import java.io.Serializable;

public class CouponsListBean implements Serializable {

    /**
     * Null until set; toString then prints null in its place.
     */
    private CouponTemplateModel couponTemplateModel;
    private int buzzStatus;
    private int totalCount;
    private int obtainCount;
    private int usedCount;
    private int unusedCount;
    private int orderCount;
    /**
     * A float keeps only about seven significant digits, so large order totals are rounded when
     * stored.
     */
    private float totalOrderAmount;

    public int getBuzzStatus() {
        return buzzStatus;
    }

    public CouponTemplateModel getCouponTemplateModel() {
        return couponTemplateModel;
    }

    public int getObtainCount() {
        return obtainCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public float getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public int getUnusedCount() {
        return unusedCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setBuzzStatus(int buzzStatus) {
        this.buzzStatus = buzzStatus;
    }

    public void setCouponTemplateModel(CouponTemplateModel couponTemplateModel) {
        this.couponTemplateModel = couponTemplateModel;
    }

    public void setObtainCount(int obtainCount) {
        this.obtainCount = obtainCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalOrderAmount(float totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public void setUnusedCount(int unusedCount) {
        this.unusedCount = unusedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    @Override
    public String toString() {
        // The nested template's full text comes first, then the counters in declaration order.
        return "CouponsListBean{" +
                "couponTemplateModel=" + couponTemplateModel +
                ", buzzStatus=" + buzzStatus +
                ", totalCount=" + totalCount +
                ", obtainCount=" + obtainCount +
                ", usedCount=" + usedCount +
                ", unusedCount=" + unusedCount +
                ", orderCount=" + orderCount +
                ", totalOrderAmount=" + totalOrderAmount +
                '}';
    }
}
