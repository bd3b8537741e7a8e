/*
 * Holds a delivery contact and address parsed from JSON by Gson: a name, a phone, a street
 * address, and the province, city and area, each as a separate ID and display name. A nested
 * Region tree can be carried too. Every getter returns the parsed string or object directly, or
 * null when its key was missing.
 */
package com.garlanix.tg.ent.ui.shop.model;

import com.google.gson.annotations.SerializedName;

/**
 * 收货信息
 */

public class ReceivingInfo {
    @SerializedName(value = "address")
    private String mAddress;
    /**
     * IDs and names are stored in separate fields, and nothing here keeps them in step: changing
     * an ID through its setter does not update the matching name, so callers must set both.
     */
    @SerializedName(value = "areaId")
    private String mAreaId;
    @SerializedName(value = "areaName")
    private String mAreaName;
    @SerializedName(value = "cityId")
    private String mCityId;
    @SerializedName(value = "cityName")
    private String mCityName;
    @SerializedName(value = "provinceId")
    private String mProvinceId;
    @SerializedName(value = "provinceName")
    private String mProvinceName;
    /**
     * Holds the nested region structure from the "region" key, separate from the flat province,
     * city and area fields above.
     */
    @SerializedName(value = "region")
    private Region mRegion;
    @SerializedName(value = "userName")
    private String mUserName;
    @SerializedName(value = "userPhone")
    private String mUserPhone;

    public String getAddress() {
        return mAddress;
    }

    public String getAreaId() {
        return mAreaId;
    }

    public String getAreaName() {
        return mAreaName;
    }

    public String getCityId() {
        return mCityId;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getProvinceId() {
        return mProvinceId;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public Region getRegion() {
        return mRegion;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserPhone() {
        return mUserPhone;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setAreaId(String areaId) {
        mAreaId = areaId;
    }

    public void setAreaName(String areaName) {
        mAreaName = areaName;
    }

    public void setCityId(String cityId) {
        mCityId = cityId;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public void setProvinceId(String provinceId) {
        mProvinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        mProvinceName = provinceName;
    }

    public void setRegion(Region region) {
        mRegion = region;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setUserPhone(String userPhone) {
        mUserPhone = userPhone;
    }
}
