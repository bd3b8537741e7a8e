/*
 * Holds one recommended course entry that Gson fills from annotated keys. The accessors are named
 * after the fields, not the keys: getTitle returns name, getSubTitle returns summary and getCover
 * returns coverUrl. The class is not Serializable, unlike OnlineCourseModel.
 */
package com.garlanix.tg.ent.ui.mooc.model;

import com.google.gson.annotations.SerializedName;

public class RecommendCourse {

    @SerializedName("id")
    private String mId;

    @SerializedName("name")
    private String mTitle;

    @SerializedName("summary")
    private String mSubTitle;

    @SerializedName("coverUrl")
    private String mCover;

    /**
     * Parsed as a float, while OnlineCourseModel keeps the same key as text. A quoted number such
     * as "1.5" still parses, but a non-numeric string fails the whole parse.
     */
    @SerializedName("shopCommission")
    private float mCommission;

    /**
     * 0 when the key is absent.
     */
    @SerializedName("shopSaleStatus")
    private int mSaleStatus;

    //直播录播类型
    @SerializedName("onlineType")
    private int mOnlineType;

    /**
     * Kept as text, unlike the double price in OnlineCourseModel, so any arithmetic on it needs
     * parsing first.
     */
    @SerializedName("price")
    private String mPrice;

    public float getCommission() {
        return mCommission;
    }

    public String getCover() {
        return mCover;
    }

    public String getId() {
        return mId;
    }

    public int getOnlineType() {
        return mOnlineType;
    }

    public String getPrice() {
        return mPrice;
    }

    public int getSaleStatus() {
        return mSaleStatus;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setCommission(float commission) {
        mCommission = commission;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setOnlineType(int onlineType) {
        mOnlineType = onlineType;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public void setSaleStatus(int saleStatus) {
        mSaleStatus = saleStatus;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
