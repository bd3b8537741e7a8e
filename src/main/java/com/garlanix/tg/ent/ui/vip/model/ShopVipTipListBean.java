/*
 * One entry in TipsBean's list: a shop name and its expriedTime, both kept as the strings
 * received, so no date parsing or comparing happens here.
 */
package com.garlanix.tg.ent.ui.vip.model;

import java.io.Serializable;

public class ShopVipTipListBean implements Serializable {
    private String expriedTime;
    private String shopName;

    public String getExpriedTime() {
        return expriedTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setExpriedTime(String expriedTime) {
        this.expriedTime = expriedTime;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


    @Override
    public String toString() {
        return "ShopVipTipListBean{" +
                "shopName='" + shopName + '\'' +
                ", expriedTime='" + expriedTime + '\'' +
                '}';
    }
}
