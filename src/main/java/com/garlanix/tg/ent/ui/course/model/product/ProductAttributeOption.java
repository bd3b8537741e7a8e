/*
 * One selectable option of a product attribute, read from JSON by Gson and also used as an
 * IFilterItem in filter widgets. Besides its data fields it keeps transient selected and enabled
 * flags, which the filter side reads and writes through the interface methods. Options can point
 * to a parent option code, linking them to an option of another attribute.
 */
package com.garlanix.tg.ent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.common.widget.filter.IFilterItem;

import java.io.Serializable;

public class ProductAttributeOption implements IFilterItem, Serializable {

    @SerializedName("code")
    private String mCode;

    @SerializedName("name")
    private String mName;

    /**
     * Code of the attribute this option belongs to. The two-argument constructor sets it, and the
     * one-argument constructor leaves it null.
     */
    @SerializedName("attributeCode")
    private String mAttributeCode;

    @SerializedName("optionType")
    private String mOptionType;

    @SerializedName("optionValue")
    private String mOptionValue;

    /**
     * Code of another option this one hangs under. It is null when the JSON has no
     * parentAttributeOptionCode.
     */
    @SerializedName("parentAttributeOptionCode")
    private String mParentAttributeOptionCode;

    /**
     * As transient fields, mSelect and mEnabled are never read from or written to JSON or Java
     * serialization. After Java deserialization both hold false, because field initializers do not
     * run for a Serializable class, so mEnabled needs to be set again where it matters.
     */
    private transient boolean mSelect;

    private transient boolean mEnabled = true;

    /**
     * Builds an option with only its code set. Every other field stays null, and the flags keep
     * their initial values.
     */
    public ProductAttributeOption(String code) {
        mCode = code;
    }

    public ProductAttributeOption(String code, String attributeCode) {
        mCode = code;
        mAttributeCode = attributeCode;
    }

    public String getAttributeCode() {
        return mAttributeCode;
    }

    public String getCode() {
        return mCode;
    }

    /**
     * The filter id is the option code. Two options with the same code therefore look like the
     * same item to filter code, even when they belong to different attributes.
     */
    @Override
    public String getId() {
        return mCode;
    }

    @Override
    public String getName() {
        return mName;
    }

    public String getOptionType() {
        return mOptionType;
    }

    public String getOptionValue() {
        return mOptionValue;
    }

    public String getParentAttributeOptionCode() {
        return mParentAttributeOptionCode;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    public void setAttributeCode(String attributeCode) {
        mAttributeCode = attributeCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public void setName(String name) {
        mName = name;
    }

    public void setOptionType(String optionType) {
        mOptionType = optionType;
    }

    public void setOptionValue(String optionValue) {
        mOptionValue = optionValue;
    }

    public void setParentAttributeOptionCode(String parentAttributeOptionCode) {
        mParentAttributeOptionCode = parentAttributeOptionCode;
    }

    @Override
    public void setSelect(boolean select) {
        mSelect = select;
    }

    @Override
    public String toString() {
        return "ProductAttributeOption{" +
                "mCode='" + mCode + '\'' +
                ", mName='" + mName + '\'' +
                ", mOptionType='" + mOptionType + '\'' +
                ", mOptionValue='" + mOptionValue + '\'' +
                ", mParentAttributeOptionCode='" + mParentAttributeOptionCode + '\'' +
                ", mSelect=" + mSelect +
                ", mEnabled=" + mEnabled +
                '}';
    }
}
