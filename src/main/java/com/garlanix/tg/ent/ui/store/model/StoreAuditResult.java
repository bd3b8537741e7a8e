/*
 * Gson target for a store's review status: four integer state fields, an advertisement list and a
 * business-type string, each mapped from its own JSON key. The class only stores and returns
 * values; no method here compares a state with the constants.
 */
package com.garlanix.tg.ent.ui.store.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.api.home.Advertisement;

import java.util.List;

public class StoreAuditResult {

    /**
     * Named state values; 0 also matches what Gson leaves in a state field whose key is missing
     * from the JSON.
     */
    public static final int STATE_PREPARE = 0;
    public static final int STATE_WAIT = 1;

    /**
     * 合同审核状态
     */
    @SerializedName("houseContract")
    private int mContractState;

    /**
     * 微店审核状态
     */
    @SerializedName("xjpStatus")
    private int mMicroShopState;

    /**
     * 课程设置状态
     */
    @SerializedName("courseSetting")
    private int mCourseState;

    /**
     * 现场照片审核状态
     */
    @SerializedName("photosUpload")
    private int mSiteState;

    /**
     * 广告位
     */
    @SerializedName("ad")
    private List<Advertisement> mAdvertisementList;

    /**
     * 经营类型
     */
    @SerializedName("shopBuzzType")
    private String mShopBuzzType;

    /**
     * Null when the ad key is absent; otherwise it is the list Gson built from that key.
     */
    public List<Advertisement> getAdvertisementList() {
        return mAdvertisementList;
    }

    public int getContractState() {
        return mContractState;
    }

    public int getCourseState() {
        return mCourseState;
    }

    public int getMicroShopState() {
        return mMicroShopState;
    }

    /**
     * The business type is kept as the raw string, with no conversion here.
     */
    public String getShopBuzzType() {
        return mShopBuzzType;
    }

    public int getSiteState() {
        return mSiteState;
    }

    public void setAdvertisementList(List<Advertisement> advertisementList) {
        mAdvertisementList = advertisementList;
    }

    public void setContractState(int contractState) {
        mContractState = contractState;
    }

    public void setCourseState(int courseState) {
        mCourseState = courseState;
    }

    public void setMicroShopState(int microShopState) {
        mMicroShopState = microShopState;
    }

    public void setShopBuzzType(String shopBuzzType) {
        mShopBuzzType = shopBuzzType;
    }

    public void setSiteState(int siteState) {
        mSiteState = siteState;
    }
}
