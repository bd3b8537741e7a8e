/*
 * Holds one shop item parsed from JSON by Gson, where each field is filled from the key named in
 * its @SerializedName rather than from the field name. The section name is the one field Gson
 * skips, so callers must set it themselves after parsing. Two getters compute a value instead of
 * returning a field: getCover reads the thumbnail from the nested Photo, and isPutAway turns the
 * integer sale flag into a boolean.
 */
package com.garlanix.tg.ent.ui.shop.model;

import com.google.gson.annotations.SerializedName;

/**
 * 微店商品
 */

public class Goods {
    @SerializedName(value = "goodsId")
    private String mId;
    @SerializedName(value = "marketPrice")
    private String mMarketPrice;
    @SerializedName(value = "goodsName")
    private String mName;
    @SerializedName(value = "defaultPhoto")
    private Photo mPhoto;
    /**
     * Filled from the "parentPrice" key, so renaming the field is harmless but changing the key
     * needs the annotation changed.
     */
    @SerializedName(value = "parentPrice")
    private String mPresentPrice;
    @SerializedName(value = "profit")
    private String mProfits;
    /**
     * Integer flags and counts default to 0 when their key is missing from the JSON, because Gson
     * leaves primitives untouched.
     */
    @SerializedName(value = "isRecommend")
    private int mRecommendStatus;
    @SerializedName(value = "salesCount")
    private int mSalesCount;
    /**
     * Only the value 1 makes isPutAway true; 0, any other number or a missing key all read as not
     * put away.
     */
    @SerializedName(value = "isOnSale")
    private int mShelvesStatus;
    @SerializedName(value = "goodsNumber")
    private int mStock;


    /**
     * Marked transient, so Gson neither reads nor writes it: it is null after parsing until
     * setSectionName is called, and it is never sent back out in JSON.
     */
    private transient String mSectionName;

    /**
     * Nested image holder with two URL strings taken from the "large" and "thumb" keys.
     */
    public static class Photo {
        @SerializedName(value = "large")
        private String mLarge;
        @SerializedName(value = "thumb")
        private String mThumb;

        public String getLarge() {
            return mLarge;
        }

        public String getThumb() {
            return mThumb;
        }

        public void setLarge(String large) {
            mLarge = large;
        }

        public void setThumb(String thumb) {
            mThumb = thumb;
        }
    }

    /**
     * Returns "" only when the whole photo object is absent; if the photo exists but has no
     * "thumb" key, this returns null, so callers may still see null.
     */
    public String getCover() {
        return mPhoto == null ? "" : mPhoto.getThumb();
    }

    public String getId() {
        return mId;
    }

    public String getMarketPrice() {
        return mMarketPrice;
    }

    public String getName() {
        return mName;
    }

    public Photo getPhoto() {
        return mPhoto;
    }

    public String getPresentPrice() {
        return mPresentPrice;
    }

    public String getProfits() {
        return mProfits;
    }

    public int getRecommendStatus() {
        return mRecommendStatus;
    }

    public int getSalesCount() {
        return mSalesCount;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public int getShelvesStatus() {
        return mShelvesStatus;
    }

    public int getStock() {
        return mStock;
    }

    /**
     * Example: isOnSale 1 gives true, while isOnSale 0 or 2 gives false.
     */
    public boolean isPutAway() {
        return mShelvesStatus == 1;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setMarketPrice(String marketPrice) {
        mMarketPrice = marketPrice;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPhoto(Photo photo) {
        mPhoto = photo;
    }

    public void setPresentPrice(String presentPrice) {
        mPresentPrice = presentPrice;
    }

    public void setProfits(String profits) {
        mProfits = profits;
    }

    public void setRecommendStatus(int recommendStatus) {
        mRecommendStatus = recommendStatus;
    }

    public void setSalesCount(int salesCount) {
        mSalesCount = salesCount;
    }

    public void setSectionName(String sectionName) {
        mSectionName = sectionName;
    }

    public void setShelvesStatus(int shelvesStatus) {
        mShelvesStatus = shelvesStatus;
    }

    public void setStock(int stock) {
        mStock = stock;
    }
}
