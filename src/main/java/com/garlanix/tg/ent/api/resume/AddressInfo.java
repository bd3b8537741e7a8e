/*
 * Gson model of the administrative-area part of an IP location reply, mapping the city, district,
 * nation and province keys onto m-prefixed fields.
 */
package com.garlanix.tg.ent.api.resume;

import com.google.gson.annotations.SerializedName;

public class AddressInfo {

    /**
     * The SerializedName keys, not the field names, decide parsing, so these fields can be renamed
     * freely. A missing key leaves its field null.
     */
    @SerializedName("city")
    private String mCity;

    @SerializedName("district")
    private String mDistrict;

    @SerializedName("nation")
    private String mNation;

    @SerializedName("province")
    private String mProvince;

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getNation() {
        return mNation;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public void setDistrict(String mDistrict) {
        this.mDistrict = mDistrict;
    }

    public void setNation(String mNation) {
        this.mNation = mNation;
    }

    public void setProvince(String mProvince) {
        this.mProvince = mProvince;
    }

}
