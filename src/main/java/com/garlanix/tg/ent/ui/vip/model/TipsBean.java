/*
 * Tip text plus a list of ShopVipTipListBean entries, nested in BuyResultBean. toString prints the
 * list through each entry's toString, e.g. TipsBean{tips='x',
 * shopVipTipList=[ShopVipTipListBean{shopName='A', expriedTime='B'}]}.
 */
package com.garlanix.tg.ent.ui.vip.model;

import java.io.Serializable;
import java.util.List;

public class TipsBean implements Serializable {
    private List<ShopVipTipListBean> shopVipTipList;
    private String tips;

    public List<ShopVipTipListBean> getShopVipTipList() {
        return shopVipTipList;
    }

    public String getTips() {
        return tips;
    }

    public void setShopVipTipList(List<ShopVipTipListBean> shopVipTipList) {
        this.shopVipTipList = shopVipTipList;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public String toString() {
        return "TipsBean{" +
                "tips='" + tips + '\'' +
                ", shopVipTipList=" + shopVipTipList +
                '}';
    }
}
