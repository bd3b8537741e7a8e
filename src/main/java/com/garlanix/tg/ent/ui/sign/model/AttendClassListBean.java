/*
 * Serializable attendance class record holding a class's id, name, logo address, store id and
 * three attendance counts, with plain getters and setters and a toString that prints every field.
 */
package com.garlanix.tg.ent.ui.sign.model;

import java.io.Serializable;

/**
 * 考勤班级model
 */

public class AttendClassListBean implements Serializable {
    private int id;//班级ID
    private String name;//班级名
    private String logoUrl;//班级图标地址
    private int shopId;//门店ID
    /**
     * The three counts are independent ints that default to 0 until set; nothing here keeps them
     * in step with each other.
     */
    private int unsigninCount;//未签到数量
    private int unsignoutCount;//未签退数量
    private int signoutCount;//已签退数量

    /**
     * Getters and setters pass values straight through with no checks, so a negative count or a
     * null name is stored as given.
     */
    public int getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public int getShopId() {
        return shopId;
    }

    public int getSignoutCount() {
        return signoutCount;
    }

    public int getUnsigninCount() {
        return unsigninCount;
    }

    public int getUnsignoutCount() {
        return unsignoutCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setSignoutCount(int signoutCount) {
        this.signoutCount = signoutCount;
    }

    public void setUnsigninCount(int unsigninCount) {
        this.unsigninCount = unsigninCount;
    }

    public void setUnsignoutCount(int unsignoutCount) {
        this.unsignoutCount = unsignoutCount;
    }

    /**
     * Name and logoUrl are printed inside single quotes, so an unset name appears as name='null'.
     */
    @Override
    public String toString() {
        return "AttendClassListBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", shopId=" + shopId +
                ", unsigninCount=" + unsigninCount +
                ", unsignoutCount=" + unsignoutCount +
                ", signoutCount=" + signoutCount +
                '}';
    }
}
