/*
 * Serializable bean that gathers one coupon template's settings. It nests the batch, discount,
 * product, merchant, effect-date and publisher models and adds scalar fields for type, amounts,
 * fee rates, channel, status, id and timestamps. Every field is read and written through a
 * matching getter and setter with no checks, so callers handle validation and keep the nested
 * models consistent. CouponsListBean wraps one of these beside its counters, and CreateCouponsBean
 * holds a subset of the same fields.
 */
package com.garlanix.tg.ent.ui.coupons.model;

import java.io.Serializable;

public class CouponTemplateModel implements Serializable {

    private String title;
    /**
     * The nested model references start as null and stay null until their setter is called, so
     * callers must check them before reading their fields.
     */
    private BatchModel batchModel;
    private DiscountModel discountModel;
    /**
     * couponType, unionApplySetting and showChannel are plain ints, and no allowed values are
     * checked here.
     */
    private int couponType;
    private int unionApplySetting;
    /**
     * Stored as float, like the fee rates, so a decimal such as 0.1 is held only approximately.
     */
    private float amountSetting;
    private ProductSettingModel productSettingModel;
    private MerchantSettingModel merchantSettingModel;
    private EffectDateSettingModel effectDateSettingModel;
    /**
     * Both fee rates are plain floats stored as given; nothing here limits their range or fixes
     * their scale.
     */
    private float platformFeeRate;
    private float merchantFeeRate;
    private PublisherModel publisherModel;
    private int showChannel;
    /**
     * Boxed, so it stays null until setId is called, and null is distinct from an id of 0;
     * unboxing a null id into a long throws NullPointerException.
     */
    private Long id;
    /**
     * Primitive int that reads 0 until set, with no range enforced.
     */
    private int status;
    /**
     * Primitive long, so an unset timestamp reads as 0 rather than null, unlike id.
     */
    private long dateCreated;
    private long lastUpdated;

    public float getAmountSetting() {
        return amountSetting;
    }

    public BatchModel getBatchModel() {
        return batchModel;
    }

    public int getCouponType() {
        return couponType;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public DiscountModel getDiscountModel() {
        return discountModel;
    }

    public EffectDateSettingModel getEffectDateSettingModel() {
        return effectDateSettingModel;
    }

    /**
     * Returns the boxed id as is, which may be null for a template that has not been given one.
     */
    public Long getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public float getMerchantFeeRate() {
        return merchantFeeRate;
    }

    public MerchantSettingModel getMerchantSettingModel() {
        return merchantSettingModel;
    }

    public float getPlatformFeeRate() {
        return platformFeeRate;
    }

    public ProductSettingModel getProductSettingModel() {
        return productSettingModel;
    }

    public PublisherModel getPublisherModel() {
        return publisherModel;
    }

    public int getShowChannel() {
        return showChannel;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getUnionApplySetting() {
        return unionApplySetting;
    }

    public void setAmountSetting(float amountSetting) {
        this.amountSetting = amountSetting;
    }

    public void setBatchModel(BatchModel batchModel) {
        this.batchModel = batchModel;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDiscountModel(DiscountModel discountModel) {
        this.discountModel = discountModel;
    }

    public void setEffectDateSettingModel(EffectDateSettingModel effectDateSettingModel) {
        this.effectDateSettingModel = effectDateSettingModel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setMerchantFeeRate(float merchantFeeRate) {
        this.merchantFeeRate = merchantFeeRate;
    }

    public void setMerchantSettingModel(MerchantSettingModel merchantSettingModel) {
        this.merchantSettingModel = merchantSettingModel;
    }

    public void setPlatformFeeRate(float platformFeeRate) {
        this.platformFeeRate = platformFeeRate;
    }

    public void setProductSettingModel(ProductSettingModel productSettingModel) {
        this.productSettingModel = productSettingModel;
    }

    public void setPublisherModel(PublisherModel publisherModel) {
        this.publisherModel = publisherModel;
    }

    public void setShowChannel(int showChannel) {
        this.showChannel = showChannel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnionApplySetting(int unionApplySetting) {
        this.unionApplySetting = unionApplySetting;
    }

    @Override
    public String toString() {
        // title is wrapped in single quotes and numbers are not, so a null title prints as 'null'.
        // Each nested model adds its own toString output, and an unset one prints as null, so the
        // result can be long.
        return "CouponTemplateModel{" +
                "title='" + title + '\'' +
                ", batchModel=" + batchModel +
                ", discountModel=" + discountModel +
                ", couponType=" + couponType +
                ", unionApplySetting=" + unionApplySetting +
                ", amountSetting=" + amountSetting +
                ", productSettingModel=" + productSettingModel +
                ", merchantSettingModel=" + merchantSettingModel +
                ", effectDateSettingModel=" + effectDateSettingModel +
                ", platformFeeRate=" + platformFeeRate +
                ", merchantFeeRate=" + merchantFeeRate +
                ", publisherModel=" + publisherModel +
                ", showChannel=" + showChannel +
                ", id=" + id +
                ", status=" + status +
                ", dateCreated=" + dateCreated +
                ", lastUpdated=" + lastUpdated +
                '}';
    }
}
