/*
 * Serializable product setting holding an int id, an int productRuleType and a tip string, with
 * plain accessors and a toString that quotes only tip.
 */
package com.garlanix.tg.ent.ui.coupons.model;

import java.io.Serializable;

public class ProductSettingModel implements Serializable {

    /**
     * Both int fields read 0 until set, so a fresh instance looks the same as one set to id 0 and
     * rule type 0.
     */
    private int id;
    private int productRuleType;
    private String tip;

    public int getId() {
        return id;
    }

    public int getProductRuleType() {
        return productRuleType;
    }

    public String getTip() {
        return tip;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductRuleType(int productRuleType) {
        this.productRuleType = productRuleType;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        return "ProductSettingModel{" +
                "id=" + id +
                ", productRuleType=" + productRuleType +
                ", tip='" + tip + '\'' +
                '}';
    }
}
