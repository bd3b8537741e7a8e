/*
 * A Gson-mapped holder for one special-price entry with plain getters and setters. Each field is
 * bound by @SerializedName to a JSON key, so renaming a Java field leaves the JSON mapping
 * unchanged. Changing an annotation value changes which JSON key is read or written.
 */
package com.garlanix.tg.ent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

public class SpecialPricesProduct {

    /**
     * Raw long taken from the JSON key endTime. No unit or time-zone conversion happens here.
     */
    @SerializedName("endTime")
    private long mEndTimeStamp;

    @SerializedName("price")
    private double mPrice;

    @SerializedName("productId")
    private String mProductId;

    @SerializedName("productSkuItemId")
    private String mProductSkuItemId;

    /**
     * Stored as the bare int from promotionFlag; this class gives its values no meaning.
     */
    @SerializedName("promotionFlag")
    private int mPromotionFlag;

    public long getEndTimeStamp() {
        return mEndTimeStamp;
    }

    public double getPrice() {
        return mPrice;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getProductSkuItemId() {
        return mProductSkuItemId;
    }

    public int getPromotionFlag() {
        return mPromotionFlag;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        mEndTimeStamp = endTimeStamp;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setProductSkuItemId(String productSkuItemId) {
        mProductSkuItemId = productSkuItemId;
    }

    public void setPromotionFlag(int promotionFlag) {
        mPromotionFlag = promotionFlag;
    }
}
