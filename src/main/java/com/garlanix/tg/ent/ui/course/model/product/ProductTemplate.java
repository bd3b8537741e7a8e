/*
 * Template that pairs a Catalog with the list of ProductAttribute definitions Gson reads from
 * productAttributeList. Either field is null when its JSON key is absent.
 */
package com.garlanix.tg.ent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductTemplate {

    @SerializedName("productAttributeList")
    private List<ProductAttribute> mAttributeList;

    @SerializedName("catalog")
    private Catalog mCatalog;

    public List<ProductAttribute> getAttributeList() {
        return mAttributeList;
    }

    public Catalog getCatalog() {
        return mCatalog;
    }

    public void setAttributeList(List<ProductAttribute> attributeList) {
        mAttributeList = attributeList;
    }

    public void setCatalog(Catalog catalog) {
        mCatalog = catalog;
    }
}
