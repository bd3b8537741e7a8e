/*
 * Wraps a response that pairs a group-buying template with a list of special-price products, each
 * filled by Gson from its JSON key. Nothing links the two objects, and either stays null if its
 * key is missing from the JSON.
 */
package com.garlanix.tg.ent.ui.groupon.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.ent.ui.course.model.product.SpecialPricesProduct;

import java.util.List;

/**
 * 描述: 拼团模板信息包裹
 */

public class GroupBuyingTemplateWrapper {

    @SerializedName(value = "groupBuyingModel")
    private GroupBuyingTemplateModel mTemplateModel;

    /**
     * The element type's shape comes from SpecialPricesProduct; this wrapper only carries the
     * list.
     */
    @SerializedName(value = "productSpecialPrices")
    private List<SpecialPricesProduct> mSpecialPricesProductList;

    public List<SpecialPricesProduct> getSpecialPricesProductList() {
        return mSpecialPricesProductList;
    }

    public GroupBuyingTemplateModel getTemplateModel() {
        return mTemplateModel;
    }


    public void setSpecialPricesProductList(List<SpecialPricesProduct> specialPricesProductList) {
        mSpecialPricesProductList = specialPricesProductList;
    }

    public void setTemplateModel(GroupBuyingTemplateModel templateModel) {
        mTemplateModel = templateModel;
    }
}
