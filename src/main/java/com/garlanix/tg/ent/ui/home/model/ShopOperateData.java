/*
 * Holds seven int counters as a Serializable value object. Each field is set and read back
 * unchanged and defaults to 0, and no method derives one counter from another.
 */
package com.garlanix.tg.ent.ui.home.model;

import java.io.Serializable;

public class ShopOperateData implements Serializable {
    /**
     * totalBrowseNum and browseNum, like totalSignUpNum and signUpNum, are independent fields.
     * Nothing here keeps a total in step with its counterpart or with fakeBrowseNum and
     * fakeSignUpNum.
     */
    private int totalBrowseNum;
    private int totalSignUpNum;
    /**
     * There are no rate fields and no toString override here, so printing an instance gives
     * Object's default class name and hash code.
     */
    private int orderNum;
    private int signUpNum;
    private int browseNum;
    private int fakeBrowseNum;
    private int fakeSignUpNum;

    public int getBrowseNum() {
        return browseNum;
    }

    public int getFakeBrowseNum() {
        return fakeBrowseNum;
    }

    public int getFakeSignUpNum() {
        return fakeSignUpNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getSignUpNum() {
        return signUpNum;
    }

    public int getTotalBrowseNum() {
        return totalBrowseNum;
    }

    public int getTotalSignUpNum() {
        return totalSignUpNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setFakeBrowseNum(int fakeBrowseNum) {
        this.fakeBrowseNum = fakeBrowseNum;
    }

    public void setFakeSignUpNum(int fakeSignUpNum) {
        this.fakeSignUpNum = fakeSignUpNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setSignUpNum(int signUpNum) {
        this.signUpNum = signUpNum;
    }

    public void setTotalBrowseNum(int totalBrowseNum) {
        this.totalBrowseNum = totalBrowseNum;
    }

    public void setTotalSignUpNum(int totalSignUpNum) {
        this.totalSignUpNum = totalSignUpNum;
    }
}
