package com.garlanix.tg.ent.enums;

/**
 * Order states counted on the home tab (the shop's orderTypeCountV2 keys). The codes of PAY_WAIT
 * and IN_CLASS are the order list's orderType indexes (1 waiting for payment, 2 in class).
 */
public enum OrderType {

    PAY_WAIT(1, "待支付"),
    IN_CLASS(2, "上课中"),
    PAY_CANCEL(3, "退款");

    private int mCode;
    private String mName;

    OrderType(int code, String name) {
        mCode = code;
        mName = name;
    }

    public int getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }
}
