/*
 * Gives each kind of trend entry a fixed integer code, read with getCode.
 */
package com.garlanix.tg.ent.enums;

import java.io.Serializable;

/**
 * Function:动态类型枚举
 */
public enum TrendsType implements Serializable {
    FORTHWITH(1),
    FEEDBACK(2),
    REVIEW(3),
    SIGN(4);

    private int mCode;

    TrendsType(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
