/*
 * Holds a purchase response made of a TipsBean and a WxAppEntBean, Serializable so it can travel
 * in an Intent or Bundle. Neither part is checked, so either may be null and then prints as
 * "null".
 */
package com.garlanix.tg.ent.ui.vip.model;

import java.io.Serializable;

public class BuyResultBean implements Serializable {
    private TipsBean tips;
    private WxAppEntBean wxAppEnt;

    public TipsBean getTips() {
        return tips;
    }

    public WxAppEntBean getWxAppEnt() {
        return wxAppEnt;
    }

    public void setTips(TipsBean tips) {
        this.tips = tips;
    }

    public void setWxAppEnt(WxAppEntBean wxAppEnt) {
        this.wxAppEnt = wxAppEnt;
    }

    @Override
    public String toString() {
        return "BuyResultBean{" +
                "wxAppEnt=" + wxAppEnt +
                ", tips=" + tips +
                '}';
    }
}
