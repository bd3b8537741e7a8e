/*
 * Top-level response for a goods listing screen. It holds a paged list of Goods inside HttpPager
 * under "pagination", a separate unpaged hot list, a settings object and a VIP flag. Getters
 * return what Gson parsed as-is, so any object or list whose key is missing stays null.
 */
package com.garlanix.tg.ent.ui.shop.model;

import com.google.gson.annotations.SerializedName;
import com.pelratro.soft.httplibrary.bean.HttpPager;

import java.util.List;

/**
 * 微店商品列表分页
 */

public class GoodsPager {
    /**
     * The paged goods and the hot goods are separate lists, and both hold the same Goods type.
     */
    @SerializedName(value = "pagination")
    private HttpPager<Goods> mGoodsList;
    @SerializedName(value = "hot")
    private List<Goods> mHotGoodsList;
    @SerializedName(value = "ecshopSysSetting")
    private MicroShopSystemSetting mSystemSetting;
    /**
     * A primitive boolean, so a missing "vip" key reads as false.
     */
    @SerializedName(value = "vip")
    private boolean mVip;

    public HttpPager<Goods> getGoodsList() {
        return mGoodsList;
    }

    public List<Goods> getHotGoodsList() {
        return mHotGoodsList;
    }

    public MicroShopSystemSetting getSystemSetting() {
        return mSystemSetting;
    }

    public boolean isVip() {
        return mVip;
    }

    public void setGoodsList(HttpPager<Goods> goodsList) {
        mGoodsList = goodsList;
    }

    public void setHotGoodsList(List<Goods> hotGoodsList) {
        mHotGoodsList = hotGoodsList;
    }

    public void setSystemSetting(MicroShopSystemSetting systemSetting) {
        mSystemSetting = systemSetting;
    }

    public void setVip(boolean vip) {
        mVip = vip;
    }
}
