/*
 * One SKU of a product, read from JSON by Gson. It holds its id, quantity, unit, price and unit
 * code, plus the attribute options that pick out this SKU. A transient real price sits beside the
 * JSON price, and callers set it through setRealPrice.
 */
package com.garlanix.tg.ent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductSkuItem implements Serializable {

    @SerializedName("id")
    private String mId;

    /**
     * Quantity arrives as a String, not a number, so callers parse it themselves.
     */
    @SerializedName("quantity")
    private String mQuantity;

    @SerializedName("unit")
    private String mUnit;

    /**
     * Price is a double read from the JSON price key. Arithmetic on it carries normal binary
     * floating-point rounding, so values such as 0.1 are not exact.
     */
    @SerializedName("price")
    private double mPrice;

    @SerializedName("unitCode")
    private String mUnitCode;

    /**
     * Options whose combination identifies this SKU, read from productAttributeOptionList. The
     * setter and getter share the list reference as is.
     */
    @SerializedName("productAttributeOptionList")
    private List<ProductAttributeOption> mAttributeOptionList;

    /**
     * 需要付的价格， 默认使用sku中的价格 如果价格体系变化， 不要使用这个价格计算
     */
    private transient double mRealPrice;

    public ProductSkuItem() {
    }

    public List<ProductAttributeOption> getAttributeOptionList() {
        return mAttributeOptionList;
    }

    public String getId() {
        return mId;
    }

    public double getPrice() {
        return mPrice;
    }

    public String getQuantity() {
        return mQuantity;
    }

    /**
     * The field is transient, so it is never filled from JSON. It stays 0.0 until setRealPrice is
     * called, and it is lost after Java serialization.
     */
    public double getRealPrice() {
        return mRealPrice;
    }

    public String getUnit() {
        return mUnit;
    }

    public String getUnitCode() {
        return mUnitCode;
    }

    public void setAttributeOptionList(List<ProductAttributeOption> attributeOptionList) {
        mAttributeOptionList = attributeOptionList;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setPrice(double price) {
        mPrice = price;
    }

    public void setQuantity(String quantity) {
        mQuantity = quantity;
    }

    public void setRealPrice(double realPrice) {
        mRealPrice = realPrice;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public void setUnitCode(String unitCode) {
        mUnitCode = unitCode;
    }

    @Override
    public String toString() {
        return "ProductSkuItem{" +
                "mId='" + mId + '\'' +
                ", mQuantity='" + mQuantity + '\'' +
                ", mUnit='" + mUnit + '\'' +
                ", mPrice=" + mPrice +
                ", mUnitCode='" + mUnitCode + '\'' +
                ", mAttributeOptionList=" + mAttributeOptionList +
                ", mRealPrice=" + mRealPrice +
                '}';
    }
}
