/*
 * Serializable merchant setting made of an int id and merchantType plus tip and entCode strings;
 * toString quotes the two strings and leaves the ints unquoted.
 */
package com.garlanix.tg.ent.ui.coupons.model;

import java.io.Serializable;

public class MerchantSettingModel implements Serializable {

    /**
     * Primitive int, unlike the boxed Long id of CouponTemplateModel, so an unset id reads 0 and
     * can't be null.
     */
    private int id;
    private int merchantType;
    private String tip;
    /**
     * A null entCode prints as 'null' inside quotes in toString.
     */
    private String entCode;

    public String getEntCode() {
        return entCode;
    }

    public int getId() {
        return id;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public String getTip() {
        return tip;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        return "MerchantSettingModel{" +
                "id=" + id +
                ", merchantType=" + merchantType +
                ", tip='" + tip + '\'' +
                ", entCode='" + entCode + '\'' +
                '}';
    }
}
