/*
 * Serializable discount description made of an int type plus a maxAmount, a rate and an amount,
 * each stored as given with no link enforced between them.
 */
package com.garlanix.tg.ent.ui.coupons.model;

import java.io.Serializable;

public class DiscountModel implements Serializable {

    private int type;
    private float maxAmount;
    /**
     * Only rate is a double, while both amounts are float, so assigning rate to either amount
     * needs an explicit narrowing cast.
     */
    private double rate;
    private float amount;

    public float getAmount() {
        return amount;
    }

    public float getMaxAmount() {
        return maxAmount;
    }

    public double getRate() {
        return rate;
    }

    public int getType() {
        return type;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setMaxAmount(float maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DiscountModel{" +
                "type=" + type +
                ", maxAmount=" + maxAmount +
                ", rate=" + rate +
                ", amount=" + amount +
                '}';
    }
}
