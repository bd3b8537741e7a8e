/*
 * Holds one row of operating figures: three int counts, three double rates and a long creation
 * time. All are stored and read back without any calculation.
 */
package com.garlanix.tg.ent.ui.home.model;

import java.io.Serializable;

public class OperateDataListBean implements Serializable {
    private int totalBrowseNum;
    private int totalSignUpNum;
    private int orderNum;

    /**
     * The rates are stored apart from the counts. Nothing here derives them from totalBrowseNum,
     * totalSignUpNum or orderNum, so the two stay consistent only if the caller sets them that
     * way.
     */
    private double browseNumRate;
    private double signUpNumRate;
    private double orderNumRate;

    private long dateCreated;

    /**
     * The getter boxes the primitive into a Double. Compare results with equals or doubleValue,
     * because == compares references.
     */
    public Double getBrowseNumRate() {
        return browseNumRate;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public Double getOrderNumRate() {
        return orderNumRate;
    }

    public Double getSignUpNumRate() {
        return signUpNumRate;
    }

    public int getTotalBrowseNum() {
        return totalBrowseNum;
    }

    public int getTotalSignUpNum() {
        return totalSignUpNum;
    }

    /**
     * The Double argument is unboxed on assignment, so passing null throws NullPointerException.
     * The same holds for setOrderNumRate and setSignUpNumRate.
     */
    public void setBrowseNumRate(Double browseNumRate) {
        this.browseNumRate = browseNumRate;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderNumRate(Double orderNumRate) {
        this.orderNumRate = orderNumRate;
    }

    public void setSignUpNumRate(Double signUpNumRate) {
        this.signUpNumRate = signUpNumRate;
    }

    public void setTotalBrowseNum(int totalBrowseNum) {
        this.totalBrowseNum = totalBrowseNum;
    }

    public void setTotalSignUpNum(int totalSignUpNum) {
        this.totalSignUpNum = totalSignUpNum;
    }

    @Override
    public String toString() {
        // Rates are quoted and counts are not. For example, browseNumRate 0.5 prints as
        // browseNumRate='0.5', while orderNum 3 prints as orderNum=3.
        return "OperateDataListBean{" +
                "totalBrowseNum=" + totalBrowseNum +
                ", totalSignUpNum=" + totalSignUpNum +
                ", orderNum=" + orderNum +
                ", browseNumRate='" + browseNumRate + '\'' +
                ", signUpNumRate='" + signUpNumRate + '\'' +
                ", orderNumRate='" + orderNumRate + '\'' +
                ", dateCreated=" + dateCreated +
                '}';
    }
}
