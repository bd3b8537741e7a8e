/*
 * Serializable publisher record made of an int accountType, a boxed Long userId and a String
 * entId.
 */
package com.garlanix.tg.ent.ui.coupons.model;

import java.io.Serializable;

public class PublisherModel implements Serializable {

    private int accountType;
    /**
     * Boxed, so it can be null; unboxing a null userId into a long throws NullPointerException.
     */
    private Long userId;
    private String entId;

    public int getAccountType() {
        return accountType;
    }

    public String getEntId() {
        return entId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // entId is printed without quotes, so a null entId and the text null look the same here.
        return "PublisherModel{" +
                "accountType=" + accountType +
                ", entId=" + entId +
                ", userId=" + userId +
                '}';
    }
}
