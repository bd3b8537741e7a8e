/*
 * Serializable bean with a subset of CouponTemplateModel's settings: title, amountSetting,
 * showChannel and unionApplySetting as scalars, plus nested batch, discount, effect-date and
 * publisher models. It leaves out the coupon type, product and merchant settings, fee rates, id,
 * status and timestamps. Each field has a plain getter and setter, and nothing is checked or given
 * a default beyond Java's zero and null.
 */
package com.garlanix.tg.ent.ui.coupons.model;

import java.io.Serializable;

public class CreateCouponsBean implements Serializable {

    private float amountSetting;
    /**
     * The four nested models start null, so a bean built with only setTitle and setAmountSetting
     * serializes and prints null for all four.
     */
    private BatchModel batchModel;
    private DiscountModel discountModel;
    private EffectDateSettingModel effectDateSettingModel;
    private PublisherModel publisherModel;
    /**
     * Primitive ints, so showChannel and unionApplySetting read 0 when never set, and an unset
     * value can't be told apart from a real 0.
     */
    private int showChannel;
    private String title;
    private int unionApplySetting;

    public float getAmountSetting() {
        return amountSetting;
    }

    public BatchModel getBatchModel() {
        return batchModel;
    }

    public DiscountModel getDiscountModel() {
        return discountModel;
    }

    public EffectDateSettingModel getEffectDateSettingModel() {
        return effectDateSettingModel;
    }

    public PublisherModel getPublisherModel() {
        return publisherModel;
    }

    public int getShowChannel() {
        return showChannel;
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

    public void setDiscountModel(DiscountModel discountModel) {
        this.discountModel = discountModel;
    }

    public void setEffectDateSettingModel(EffectDateSettingModel effectDateSettingModel) {
        this.effectDateSettingModel = effectDateSettingModel;
    }

    public void setPublisherModel(PublisherModel publisherModel) {
        this.publisherModel = publisherModel;
    }

    public void setShowChannel(int showChannel) {
        this.showChannel = showChannel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnionApplySetting(int unionApplySetting) {
        this.unionApplySetting = unionApplySetting;
    }

    @Override
    public String toString() {
        // Fields appear in alphabetical order, with title near the end, unlike
        // CouponTemplateModel's toString.
        return "CreateCouponsBean{" +
                "amountSetting=" + amountSetting +
                ", batchModel=" + batchModel +
                ", discountModel=" + discountModel +
                ", effectDateSettingModel=" + effectDateSettingModel +
                ", publisherModel=" + publisherModel +
                ", showChannel=" + showChannel +
                ", title='" + title + '\'' +
                ", unionApplySetting=" + unionApplySetting +
                '}';
    }
}
