/*
 * Product attribute as defined in a ProductTemplate. It holds a name, code, type, merchant and
 * user settings, an SKU flag, a default value, and the options the attribute can take. Gson fills
 * it from JSON, and the copy constructor makes a new attribute that shares the scalar settings of
 * another. toString includes the option list, so logging an attribute also logs each option
 * through its own toString.
 */
package com.garlanix.tg.ent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 课程属性
 */
public class ProductAttribute implements Serializable {

    @SerializedName("name")
    private String mName;

    @SerializedName("code")
    private String mCode;

    // 2: 复选框，1: 单选框或自定义,0:日期 3:录入框  4:文件上传 5:日期时间 6:时间
    @SerializedName("attributeType")
    private String mAttributeType;

    // 商户配置，0隐藏，1显示
    @SerializedName("merchantSetting")
    private int mMerchantSetting;

    // 用户是否可选
    @SerializedName("userSetting")
    private int mUserSetting;

    /**
     * Options the attribute may take, read from productAttributeOptionList. The list is null when
     * that key is absent. The setter and getter pass the list reference through unchanged, with no
     * copy.
     */
    @SerializedName("productAttributeOptionList")
    private List<ProductAttributeOption> mOptionList;

    @SerializedName("skuFlag")
    private String mSkuFlag;//是否作为sku区分属性 1强制区分 2允许区分 0不区分

    /**
     * 默认使用属性值选项code，多选时之间用逗号隔开
     */
    @SerializedName("defaultValue")
    private String mValue;

    /**
     * Empty instance for Gson or for code that fills the fields through the setters.
     */
    public ProductAttribute() {
    }

    public String getAttributeType() {
        return mAttributeType;
    }

    public String getCode() {
        return mCode;
    }

    public int getMerchantSetting() {
        return mMerchantSetting;
    }

    public String getName() {
        return mName;
    }

    public List<ProductAttributeOption> getOptionList() {
        return mOptionList;
    }

    public String getSkuFlag() {
        return mSkuFlag;
    }

    public int getUserSetting() {
        return mUserSetting;
    }

    public String getValue() {
        return mValue;
    }

    public void setAttributeType(String attributeType) {
        mAttributeType = attributeType;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setMerchantSetting(int merchantSetting) {
        mMerchantSetting = merchantSetting;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setOptionList(List<ProductAttributeOption> optionList) {
        mOptionList = optionList;
    }

    public void setSkuFlag(String skuFlag) {
        mSkuFlag = skuFlag;
    }

    public void setUserSetting(int userSetting) {
        mUserSetting = userSetting;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public String toString() {
        return "ProductAttribute{" +
                "mCode='" + mCode + '\'' +
                ", mName='" + mName + '\'' +
                ", mAttributeType='" + mAttributeType + '\'' +
                ", mMerchantSetting=" + mMerchantSetting +
                ", mUserSetting=" + mUserSetting +
                ", mOptionList=" + mOptionList +
                ", mSkuFlag='" + mSkuFlag + '\'' +
                ", mValue='" + mValue + '\'' +
                '}';
    }

    /**
     * Copies code, name, type, user setting, merchant setting and SKU flag from the given
     * attribute. The option list and the default value are not copied and stay null, so a caller
     * that needs them must set them on the copy afterwards. Passing null throws
     * NullPointerException on the first getter call.
     */
    public ProductAttribute(ProductAttribute attribute) {
        mCode = attribute.getCode();
        mName = attribute.getName();
        mAttributeType = attribute.getAttributeType();
        mUserSetting = attribute.getUserSetting();
        mMerchantSetting = attribute.getMerchantSetting();
        mSkuFlag = attribute.getSkuFlag();
    }
}
