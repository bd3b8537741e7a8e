package com.garlanix.tg.ent.enums;

/**
 * 支付渠道: the payment channel sent with an order (channelId).
 */
public enum ChannelType {

    WX(1),
    ALIPAY(2);

    private final int code;

    ChannelType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
