/*
 * Holds the shop's system setting, currently one VIP guide text read from the "putVipContent" JSON
 * key.
 */
package com.garlanix.tg.ent.ui.shop.model;

import com.google.gson.annotations.SerializedName;

/**
 * 微店系统设置
 */

public class MicroShopSystemSetting {
    @SerializedName(value = "putVipContent")
    private String mVipGuideHint;

    public String getVipGuideHint() {
        return mVipGuideHint;
    }

    public void setVipGuideHint(String vipGuideHint) {
        mVipGuideHint = vipGuideHint;
    }
}
