package com.garlanix.tg.ent.ui.vip.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The WeChat app-payment parameters of an order (BuyResultBean.wxAppEnt), handed to JPay as JSON.
 */
public class WxAppEntBean implements Serializable {

    private String appid;

    private String partnerid;

    private String prepayid;

    private String noncestr;

    private String timestamp;

    private String sign;

    @SerializedName("package")
    private String packageValue;
}
